/*
 * Draws a mixed report list, registering two item providers and letting each ReportBean's itemType
 * pick which provider renders that row.
 */
package com.example.myapplication.adpter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.example.myapplication.bean.ReportBean
import app.ui.adapter.AdItemProvider
import app.ui.adapter.ReportItemProvider

class BaseReportAdapter : BaseProviderMultiAdapter<ReportBean>() {

    init {
        addItemProvider(ReportItemProvider());
        addItemProvider(AdItemProvider())
    }


    /**
     * Returns the bean's own itemType unchanged, so each item's type alone decides its provider.
     */
    override fun getItemType(data: List<ReportBean>, position: Int): Int {
        return data[position].itemType
    }


}
