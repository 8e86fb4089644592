package entity

typealias MultiTypeEntity = com.chad.library.adapter.base.entity.MultiItemEntity
