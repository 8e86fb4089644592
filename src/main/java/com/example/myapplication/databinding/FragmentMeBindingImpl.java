/*
 * Implements the fragment_me binding with dirty flags. setViewModel, invalidateAll and the change
 * callbacks from the observed list and LiveData each set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose inputs changed. The list is registered in local slot 0 and sizeText in slot 1, and
 * onFieldChange routes notifications by those slots. Views are located by their layout tags, not
 * by ids.
 */
package com.example.myapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.myapplication.BR;

/**
 * Binds viewModel.sizeText to the total text and viewModel.items with viewModel.itemBinding to the
 * menu list. Both are observed, so a new total or new rows rebind on their own.
 */
public class FragmentMeBindingImpl extends FragmentMeBinding {

    /**
     * This is null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * This is null because no view is looked up by id; all three views come from tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;

    public FragmentMeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root 0, the total text 1 and the list 2, all found by their layout tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count, matching the two registrations in executeBindings: slot 0
        // for items and slot 1 for sizeText.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings read, leaving the view's tag free
        // for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        // setRootTag stores this binding on the root, so a later bind on the same view finds the
        // existing binding.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings reads the view model and sets both
        // views even if no variable has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is the full-invalidation bit. Because both 0xd and 0xe include it,
                // this one bit refreshes both the text and the list.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Only BR.viewModel is accepted. Any other id leaves the state untouched and returns
            // false, telling the caller the variable does not belong to this layout.
            if (BR.viewModel == variableId) {
                // A variable of another type fails this cast with ClassCastException.
                setViewModel((com.example.myapplication.ui.main.fragment.me.MeViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.example.myapplication.ui.main.fragment.me.MeViewModel ViewModel) {
        // The field is written before the flag is set, so the rebind that follows reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls inside both 0xd and 0xe, so a new model refreshes the list and the text
            // together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match updateRegistration(0, ...) and updateLiveDataRegistration(1, ...)
        // in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.example.myapplication.bean.MeBean>) object, fieldId);
            case 1 :
                return onChangeViewModelSizeText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // Unknown slots report no change and leave the flags alone.
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.example.myapplication.bean.MeBean> ViewModelItems, int fieldId) {
        // 0 is BR._all, which list changes report.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSizeText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSizeText, int fieldId) {
        // A LiveData value change also arrives with field id 0, and it marks only the sizeText
        // bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.example.myapplication.bean.MeBean> viewModelItemBinding = null;
        androidx.databinding.ObservableArrayList<com.example.myapplication.bean.MeBean> viewModelItems = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSizeText = null;
        java.lang.String viewModelSizeTextGetValue = null;
        // The model is read once into a local, so the whole pass uses one model even if
        // setViewModel runs meanwhile.
        com.example.myapplication.ui.main.fragment.me.MeViewModel viewModel = mViewModel;

        // 0xf covers all four flags; when none is set, nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is items (0x1), viewModel (0x4) and full invalidation (0x8).
            if ((dirtyFlags & 0xdL) != 0) {

                    // With no view model, both values stay null, so the list is given a null item
                    // binding and null items.
                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.getItemBinding();
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                    }
                    // updateRegistration moves the change listener to the current list and drops
                    // any old one; a null list just unregisters.
                    updateRegistration(0, viewModelItems);
            }
            // 0xe is sizeText (0x2), viewModel (0x4) and full invalidation (0x8).
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sizeText
                        viewModelSizeText = viewModel.getSizeText();
                    }
                    updateLiveDataRegistration(1, viewModelSizeText);


                    // If the LiveData is null or has no value yet, the text is set to null.
                    if (viewModelSizeText != null) {
                        // read viewModel.sizeText.getValue()
                        viewModelSizeTextGetValue = viewModelSizeText.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // Example: if only sizeText changed, dirtyFlags is 0x2. Since 0x2 & 0xe is nonzero,
            // the text is set; since 0x2 & 0xd is 0, the list adapter is left as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelSizeTextGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The null arguments pass no custom adapter, item ids, view holder factory or diff
            // config, so only the item binding and the items come from the view model.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, viewModelItemBinding, viewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig)null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel.sizeText
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
