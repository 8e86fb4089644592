/*
 * Binds a MeBean to the item_me views: its title goes to the TextView and its res id to the first
 * image, and a tap on the root ConstraintLayout hands the current MeBean to the item listener.
 * Setters set bits in mDirtyFlags under the object's lock and ask for a rebind. executeBindings
 * then takes and clears the flags in one locked step and updates only the views whose bits are
 * set. The constructor ends with invalidateAll, which sets the bit that installs the click
 * listener on the root.
 */
package com.example.myapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravevel.mvvm.R;
import com.example.myapplication.BR;

import view.listener.PositionClickListener;

public class ItemMeBindingImpl extends ItemMeBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The right image has an id but no binding expression, so this table puts it in slot 3 of
        // the bindings array, where the constructor casts it.
        sViewsWithIds.put(R.id.right, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemMeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns four views: slot 0 is the root, slots 1 and 2 are the tagged image
        // and text views, and slot 3 comes from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        // The tags only served to locate bound views during mapBindings, so they are cleared once
        // the views are held in fields.
        this.imageView6.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so that later lookups of the binding for that view
        // find this instance.
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 rather than OR-ing replaces the initial all-ones value; 0x4 & 0x6
                // is nonzero, so a full invalidation also refreshes the title and image, to null
                // text and resource id 0 when no bean is set.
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
            // Ids other than the two variables return false so the caller can tell this layout has
            // no such variable.
            if (BR.listenner == variableId) {
                setListenner((com.example.myapplication.ui.main.fragment.me.MeViewModel.ItemClickListener) variable);
            }
            else if (BR.mebean == variableId) {
                setMebean((com.example.myapplication.bean.MeBean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setListenner(@Nullable com.example.myapplication.ui.main.fragment.me.MeViewModel.ItemClickListener Listenner) {
        this.mListenner = Listenner;
        synchronized(this) {
            // Bit 0x1 matches neither mask in executeBindings (0x1 & 0x6 and 0x1 & 0x4 are both
            // 0), so a listener change touches no view; the click handler reads mListenner when
            // the click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listenner);
        super.requestRebind();
    }
    @Override
    public void setMebean(@Nullable com.example.myapplication.bean.MeBean Mebean) {
        this.mMebean = Mebean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mebean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one synchronized block means a setter running
        // concurrently sets its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mebeanTitle = null;
        java.lang.Integer mebeanRes = null;
        com.example.myapplication.bean.MeBean mebean = mMebean;
        int androidxDatabindingViewDataBindingSafeUnboxMebeanRes = 0;

        // Mask 0x6 is true for a bean change (0x2) or a full invalidation (0x4); for example flags
        // 0x3 give 0x2, so the bean is read again.
        if ((dirtyFlags & 0x6L) != 0) {

                if (mebean != null) {
                    // read mebean.title
                    mebeanTitle = mebean.getTitle();
                    // read mebean.res
                    mebeanRes = mebean.getRes();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(mebean.res)
                androidxDatabindingViewDataBindingSafeUnboxMebeanRes = androidx.databinding.ViewDataBinding.safeUnbox(mebeanRes);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.imageView6.setImageResource(androidxDatabindingViewDataBindingSafeUnboxMebeanRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mebeanTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The click listener object is created once in the constructor, so it is set only on a
            // full invalidation and never again for bean or listener changes.
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.example.myapplication.ui.main.fragment.me.MeViewModel.ItemClickListener listenner = mListenner;
        com.example.myapplication.bean.MeBean mebean = mMebean;
        // listenner != null
        boolean listennerJavaLangObjectNull = false;

        listennerJavaLangObjectNull = (listenner) != (null);
        if (listennerJavaLangObjectNull) {

            // The bean is passed as read and may be null if none has been set.
            listenner.onItemClick(mebean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listenner
        flag 1 (0x2L): mebean
        flag 2 (0x4L): null
    flag mapping end*/
}
