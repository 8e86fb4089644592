package core

typealias UnitValue = Unit
