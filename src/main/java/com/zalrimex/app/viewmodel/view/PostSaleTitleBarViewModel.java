/*
 * Backs a post-sale service title bar with a bindable title and back and more actions. When
 * resultCallback is set, each action passes it a code: 0 for back and 1 for more. Without a
 * callback, back finishes the given activity and more opens a StatusBarDialog on it.
 */
package com.zalrimex.app.viewmodel.view;

import android.app.Activity;
import android.view.View;

import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ViewPostSaleTitleBarBinding;
import com.zalrimex.app.dialog.StatusBarDialog;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.vmodel.BaseViewModel;
import io.reactivex.functions.Consumer;

/**
 * @des 服务单标题栏
 */
public class PostSaleTitleBarViewModel extends BaseViewModel<BindingHolder<ViewPostSaleTitleBarBinding>> {


    public PostSaleTitleBarViewModel(String title, Activity activity){
        this.activity=activity;
        this.title.set(title);
    }

    private final Activity activity;
    public ObservableField<String> title=new ObservableField<>();

    private Consumer<Integer> resultCallback;

    @Override
    public void onViewBound(View view) {

    }

    /**
     * Any exception from the callback or the activity call is caught and printed, so a tap never
     * throws into the view.
     */
    public void onBack(){
        try{
            if(resultCallback!=null){
                resultCallback.accept(0);
            }else{
                activity.finish();
            }
        }catch (Exception e){
           e.printStackTrace();
        }
    }

    public void onMore(){
        try{
            if(resultCallback!=null){
                resultCallback.accept(1);
            }else{
                new StatusBarDialog(activity).show();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_post_sale_title_bar;
    }
}
