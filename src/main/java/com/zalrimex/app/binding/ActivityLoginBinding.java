/*
 * Binds a ChangePhoneViewModel to a phone-entry layout. Each observable the view model exposes is
 * registered under a local id, and its change handler sets one bit in mDirtyFlags. executeBindings
 * then re-reads only the values behind the set bits and pushes them into the views. Text typed
 * into phoneInput flows back into viewModel.phone through phoneInputListener. Taps on loginButton
 * and agreementText reach _internalCallbackOnClick through PositionClickListener, which calls
 * submitChange or clearPhone. The two included layouts are invalidated, checked for pending work,
 * given the lifecycle owner and executed together with this binding.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.page.ChangePhoneViewModel;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.view.widget.ShadowLayout;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;

public class ActivityLoginBinding extends ShadowBaseBinding implements PositionClickListener.ClickCallback2 {
  /**
   * Tells mapBindings which layouts are included: the view at index 1 hosts include_header, placed
   * at slot 9, and the view at index 2 hosts view_change_phone_code, placed at slot 10; 12 is the
   * total number of slots.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Lets mapBindings find the view with id sl_login and put it at slot 11; the constructor clears
   * the tags on slots 0 to 8, which mapBindings used to locate those views.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(1, 
            new String[] {"include_header"},
            new int[] {9},
            new int[] {R.layout.include_header});
    sIncludes.setIncludes(2, 
            new String[] {"view_change_phone_code"},
            new int[] {10},
            new int[] {R.layout.view_change_phone_code});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sl_login, 11);
  }

  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  private final FrameLayout backgroundLayout;

  @NonNull
  private final LinearLayout headerLayout;

  @NonNull
  private final LinearLayout formLayout;

  // writes the edited text back into viewModel.phone
  private InverseBindingListener phoneInputListener = new InverseBindingListener() {
    @Override
    public void onChange() {
        // Runs on every text change in phoneInput once setTextWatcher has attached it during a
        // full rebind. The text is stored only when both the view model and its phone field are
        // non-null; otherwise the edit is dropped.
        String phoneInputJavaLangStringTrim = TextViewBindingAdapter.getTextString(phoneInput);
        // viewModel
        ChangePhoneViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.phone
        ObservableField<String> phone = null;
        // viewModel.phone != null
        boolean viewModelPhoneJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            phone = viewModel.phone;
            viewModelPhoneJavaLangObjectNull = (phone) != (null);
            if (viewModelPhoneJavaLangObjectNull) {
                // Setting phone fires the registration at local id 0, which marks 0x1, so the next
                // pass writes the same text back into phoneInput; TextViewBindingAdapter.setText
                // leaves identical text untouched, so the caret and the watcher do not loop.
                phone.set(phoneInputJavaLangStringTrim);
            }
        }
    }
  };

  @NonNull
  private final EditText phoneInput;

  @NonNull
  private final LinearLayout loginButton;

  @NonNull
  private final TextView agreementText;

  @NonNull
  private final TextView forgotText;

  @NonNull
  private final TextView hintText;

  /**
   * Created once in the constructor, with source ids 1 and 2 that _internalCallbackOnClick
   * switches on; they are attached to views only inside executeBindings.
   */
  private final View.OnClickListener loginClickListener;
  private final View.OnClickListener codeClickListener;
  /**
   * Pending-change bits: 0x1 phone, 0x2 content, 0x4 canSubmit, 0x8 and 0x40 the included
   * bindings, 0x10 title, 0x20 view model, 0x80 view-model property id 8, 0x100 full rebind. The
   * constructor's invalidateAll replaces the initial -1 with 0x100 before any binding runs.
   */
  private long mDirtyFlags = -1L;

  public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated root and returns a 12-slot array laid out as described by
    // sIncludes and sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ActivityLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Reserves seven local ids (0 to 6) for updateRegistration and hands slot 9 (a
    // RefreshPageBaseBinding), slot 11 (the ShadowLayout) and slot 10 (a
    // BaseInputItemWithSwitchBinding) to the base class.
    super(bindingComponent, root, 7
        , (RefreshPageBaseBinding) bindings[9]
        , (ShadowLayout) bindings[11]
        , (BaseInputItemWithSwitchBinding) bindings[10]
        );
    setContainedBinding(this.recyclerInclude);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.backgroundLayout = (FrameLayout) bindings[1];
    this.backgroundLayout.setTag(null);
    this.headerLayout = (LinearLayout) bindings[2];
    this.headerLayout.setTag(null);
    this.formLayout = (LinearLayout) bindings[3];
    this.formLayout.setTag(null);
    this.phoneInput = (EditText) bindings[4];
    this.phoneInput.setTag(null);
    this.loginButton = (LinearLayout) bindings[5];
    this.loginButton.setTag(null);
    this.agreementText = (TextView) bindings[6];
    this.agreementText.setTag(null);
    this.forgotText = (TextView) bindings[7];
    this.forgotText.setTag(null);
    this.hintText = (TextView) bindings[8];
    this.hintText.setTag(null);
    setContainedBinding(this.toolbarInclude);
    // Stores this binding on the root view, so the binding can later be looked up from the root.
    setRootTag(root);
    // listeners
    this.loginClickListener = new PositionClickListener(this, 1);
    this.codeClickListener = new PositionClickListener(this, 2);
    // The full-rebind bit makes the first executeBindings attach listeners and the theme
    // background as well as every view-model value.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x100 alone is enough, because every mask tested in
        // executeBindings contains 0x100.
        mDirtyFlags = 256L;
    }
    recyclerInclude.invalidateAll();
    toolbarInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports pending work if this binding's own bits or either included binding still need a
    // pass; the bits are read under the same lock their writers use.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (recyclerInclude.hasPendingBindings()) {
        return true;
    }
    if (toolbarInclude.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Only BindingIds.VIEW_MODEL is accepted; any other id changes nothing and returns false,
    // telling the caller the variable does not belong to this layout.
    boolean variableSet = true;
      if (BindingIds.VIEW_MODEL == variableId) {
          setViewModel((ChangePhoneViewModel) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  public void setViewModel(@Nullable ChangePhoneViewModel ViewModel) {
    // Registering at local id 5 routes the view model's property notifications to
    // onChangeViewModel; updateRegistration with null removes the old registration. Bit 0x20 lies
    // in every view-model mask, so all view-model-driven views refresh; a null model leaves them
    // with null text and false flags.
    updateRegistration(5, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BindingIds.VIEW_MODEL);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Passes the owner on to both included bindings, so the whole view tree observes the same
    // lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    recyclerInclude.setLifecycleOwner(lifecycleOwner);
    toolbarInclude.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Dispatches on the local id given to updateRegistration: 0 phone, 1 viewModel.content, 2
    // canSubmit, 4 title and 5 the view model; 3 and 6 are cast to the included binding types. A
    // handler returns true only for ids it handles, which lets the base class schedule a rebind;
    // others return false.
    switch (localFieldId) {
        case 0 :
            return onChangePhoneField((ObservableField<String>) object, fieldId);
        case 1 :
            return onChangeCodeField((ObservableField<String>) object, fieldId);
        case 2 :
            return onChangeEnabled((ObservableBoolean) object, fieldId);
        case 3 :
            return onChangeFooter((BaseInputItemWithSwitchBinding) object, fieldId);
        case 4 :
            return onChangeHintField((ObservableField<String>) object, fieldId);
        case 5 :
            return onChangeViewModel((ChangePhoneViewModel) object, fieldId);
        case 6 :
            return onChangeHeader((RefreshPageBaseBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangePhoneField(ObservableField<String> PhoneField, int fieldId) {
    if (fieldId == BindingIds.ALL) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
        }        return false;
    }
  private boolean onChangeCodeField(ObservableField<String> CodeField, int fieldId) {
    if (fieldId == BindingIds.ALL) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
          }
          return true;
        }        return false;
    }
  private boolean onChangeEnabled(ObservableBoolean Enabled, int fieldId) {
    if (fieldId == BindingIds.ALL) {
      synchronized(this) {
              mDirtyFlags |= 0x4L;
          }
          return true;
        }        return false;
    }
  /**
   * The 0x8 bit here and the 0x40 bit in onChangeHeader are not tested by any mask in
   * executeBindings; the included bindings are refreshed by the executeBindingsOn calls at its
   * end.
   */
  private boolean onChangeFooter(BaseInputItemWithSwitchBinding Footer, int fieldId) {
    if (fieldId == BindingIds.ALL) {
      synchronized(this) {
              mDirtyFlags |= 0x8L;
          }
          return true;
        }        return false;
    }
  private boolean onChangeHintField(ObservableField<String> HintField, int fieldId) {
    if (fieldId == BindingIds.ALL) {
      synchronized(this) {
              mDirtyFlags |= 0x10L;
          }
          return true;
        }        return false;
    }
  private boolean onChangeViewModel(ChangePhoneViewModel ViewModel, int fieldId) {
    // BindingIds.ALL marks the whole view model (0x20). Property id 8 marks only 0x80, and 0x80
    // appears only in the 0x1a0 mask, so just the agreementText background is recomputed.
    if (fieldId == BindingIds.ALL) {
      synchronized(this) {
              mDirtyFlags |= 0x20L;
          }
          return true;
        }
      else if (fieldId == 8) {
      synchronized(this) {
              mDirtyFlags |= 0x80L;
          }
          return true;
        }        return false;
    }
  private boolean onChangeHeader(RefreshPageBaseBinding Header, int fieldId) {
    if (fieldId == BindingIds.ALL) {
      synchronized(this) {
              mDirtyFlags |= 0x40L;
          }
          return true;
        }        return false;
    }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the bits under the lock, so a change that arrives while this pass runs
    // sets fresh bits for another pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // field phone
    ObservableField<String> phone = null;
    // field viewModel.title
    ObservableField<String> viewModelTitle = null;
    // field viewModel.canSubmit
    ObservableBoolean viewModelCanSubmit = null;
    // phone.get()
    String phoneJavaLangStringNull = null;
    // viewModel.content
    ObservableField<String> viewModelContent = null;
    // viewModel.backgroundDrawable
    Drawable viewModelBackgroundDrawable = null;
    // viewModel.title.get()
    String viewModelTitleJavaLangStringNull = null;
    // viewModel.content.get()
    String viewModelContentJavaLangStringNull = null;
    // viewModel
    ChangePhoneViewModel viewModel = mViewModel;
    // boolean
    boolean viewModelCanSubmitJavaLangBooleanFalse = false;
    // boolean
    boolean stringUtilitiesIsAllNotBlankPhoneJavaLangStringNull = false;
    int themePrimaryColor = 0;

    // The theme color is read only on a full rebind, so later view-model changes never repaint
    // backgroundLayout.
    if ((dirtyFlags & 0x100L) != 0) {
            // read the theme's primary color
            themePrimaryColor = ThemeManager.getInstance().getPrimaryColor();
    }
    // 0x1b7 is the union of every view-model mask below; when only 0x8 or 0x40 is set, nothing is
    // read here.
    if ((dirtyFlags & 0x1b7L) != 0) {


            // 0x121 is full rebind, view model or phone. Registration 0 is redone even with a null
            // phone, so swapping view models stops listening to the old field.
            if ((dirtyFlags & 0x121L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        phone = viewModel.phone;
                    }
                    updateRegistration(0, phone);


                    if (phone != null) {
                        // read phone.get()
                        phoneJavaLangStringNull = phone.get();
                    }


                    // read StringUtils.isAllNotBlank(phone.get())
                    stringUtilitiesIsAllNotBlankPhoneJavaLangStringNull = StringUtils.isAllNotBlank(phoneJavaLangStringNull);
            }
            // 0x122 is full rebind, view model or content, the object registered at local id 1.
            if ((dirtyFlags & 0x122L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelContent = viewModel.content;
                    }
                    updateRegistration(1, viewModelContent);


                    if (viewModelContent != null) {
                        // read viewModel.content.get()
                        viewModelContentJavaLangStringNull = viewModelContent.get();
                    }
            }
            // 0x124 is full rebind, view model or canSubmit. With no view model or no field the
            // value stays false.
            if ((dirtyFlags & 0x124L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canSubmit
                        viewModelCanSubmit = viewModel.canSubmit;
                    }
                    updateRegistration(2, viewModelCanSubmit);


                    if (viewModelCanSubmit != null) {
                        // read viewModel.canSubmit.get()
                        viewModelCanSubmitJavaLangBooleanFalse = viewModelCanSubmit.get();
                    }
            }
            // For example, when only title fires, the bits are 0x10. 0x10 & 0x130 is non-zero, but
            // 0x121, 0x122, 0x124 and 0x1a0 each give zero, so only forgotText is rewritten.
            if ((dirtyFlags & 0x130L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateRegistration(4, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleJavaLangStringNull = viewModelTitle.get();
                    }
            }
            // backgroundDrawable is a plain getter with no registration, so it is re-read only on
            // a full rebind, a new view model or a notification with property id 8.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backgroundDrawable
                        viewModelBackgroundDrawable = viewModel.getBackgroundDrawable();
                    }
            }
    }
    // Listeners, the text watcher and the formLayout drawable are attached once per full rebind,
    // not on each view-model change.
    if ((dirtyFlags & 0x100L) != 0) {

        ViewBindingAdapter.setBackground(this.backgroundLayout, Converters.convertColorToDrawable(themePrimaryColor));
        ViewBindingAdapter.setBackground(this.formLayout, DrawableFactory.createHairlineInsetDrawable());
        TextViewBindingAdapter.setTextWatcher(this.phoneInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneInputListener);
        this.loginButton.setOnClickListener(loginClickListener);
    }
    if ((dirtyFlags & 0x121L) != 0) {

        TextViewBindingAdapter.setText(this.phoneInput, phoneJavaLangStringNull);
        // loginButton visibility follows StringUtils.isAllNotBlank applied to the phone text, and
        // is recomputed on each phone change.
        ViewBindingAdapters.setVisibilityBoolean(this.loginButton, stringUtilitiesIsAllNotBlankPhoneJavaLangStringNull);
    }
    if ((dirtyFlags & 0x1a0L) != 0) {

        ViewBindingAdapter.setBackground(this.agreementText, viewModelBackgroundDrawable);
    }
    if ((dirtyFlags & 0x124L) != 0) {

        // Besides the listener, setOnClick sets clickable from canSubmit, so agreementText ignores
        // taps while canSubmit is false or missing.
        ViewBindingAdapter.setOnClick(this.agreementText, codeClickListener, viewModelCanSubmitJavaLangBooleanFalse);
    }
    if ((dirtyFlags & 0x130L) != 0) {

        TextViewBindingAdapter.setText(this.forgotText, viewModelTitleJavaLangStringNull);
    }
    if ((dirtyFlags & 0x122L) != 0) {

        TextViewBindingAdapter.setText(this.hintText, viewModelContentJavaLangStringNull);
    }
    // The included bindings run their own pending work after this one, whatever bits were set
    // here.
    executeBindingsOn(recyclerInclude);
    executeBindingsOn(toolbarInclude);
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // sourceId is the number given to PositionClickListener in the constructor: 1 for loginButton,
    // 2 for agreementText. With no view model a tap does nothing.
    switch(sourceId) {
      case 1: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ChangePhoneViewModel viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.submitChange();
        }
        break;
      }
      case 2: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ChangePhoneViewModel viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.clearPhone();
        }
        break;
      }
    }
  }
}
