/*
 * Binds a ReportBean to the item_report views: its icon resource goes to the image, its drawable
 * to the button background and its styled content to the text view. setReportbean sets bit 0x2
 * under the lock and requests a rebind. executeBindings takes and clears all flags at once, then
 * refreshes the three views when either the bean bit or the full-invalidation bit 0x4 is set. The
 * constructor ends with invalidateAll, so the views are filled on the first pass even before a
 * bean arrives.
 */
package com.example.myapplication.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.myapplication.BR;

public class ItemReportBindingImpl extends ItemReportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id table, so every bound view is found through its binding tag during
        // mapBindings.
        sViewsWithIds = null;
    }

    public ItemReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the RelativeLayout root, slot 1 the text, slot 2 the icon and slot 3 the
        // button, which is the order of the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.icon.setTag(null);
        this.ramButton.setTag(null);
        this.ramLayout.setTag(null);
        this.ramText.setTag(null);
        // Stores this binding on the root view so that later lookups of the binding for that view
        // find this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 on its own passes the 0x6 mask in executeBindings, so a full
                // invalidation repaints all three views.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            if (BR.listenner == variableId) {
                setListenner((com.example.myapplication.ui.main.activity.report.ReportViewModel.ReportItemListener) variable);
            }
            else if (BR.reportbean == variableId) {
                setReportbean((com.example.myapplication.bean.ReportBean) variable);
            }
            else {
                // Ids other than the two variables return false, telling the caller this layout
                // has no such variable.
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setListenner(@Nullable com.example.myapplication.ui.main.activity.report.ReportViewModel.ReportItemListener Listenner) {
        this.mListenner = Listenner;
    }
    @Override
    public void setReportbean(@Nullable com.example.myapplication.bean.ReportBean Reportbean) {
        this.mReportbean = Reportbean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.reportbean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared in one locked step, so a bean set during the pass
            // sets its bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxReportbeanIcon = 0;
        com.example.myapplication.bean.ReportBean reportbean = mReportbean;
        java.lang.Integer reportbeanIcon = null;
        SpannableStringBuilder reportbeanContent = null;
        android.graphics.drawable.Drawable reportbeanBg = null;

        // Mask 0x6 covers a bean change (0x2) and a full invalidation (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null bean the content and drawable stay null, and the icon id becomes 0
                // through safeUnbox.
                if (reportbean != null) {
                    // read reportbean.icon
                    reportbeanIcon = reportbean.getIcon();
                    // read reportbean.content
                    reportbeanContent = reportbean.getContent();
                    // read reportbean.bg
                    reportbeanBg = reportbean.getBg();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(reportbean.icon)
                androidxDatabindingViewDataBindingSafeUnboxReportbeanIcon = androidx.databinding.ViewDataBinding.safeUnbox(reportbeanIcon);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.icon.setImageResource(androidxDatabindingViewDataBindingSafeUnboxReportbeanIcon);
            // The adapter hands the drawable to the view, so a null drawable clears the button
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ramButton, reportbeanBg);
            // The content is a SpannableStringBuilder, so its spans reach the TextView intact.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ramText, reportbeanContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): reportbean
        flag 2 (0x4L): null
    flag mapping end*/
}
