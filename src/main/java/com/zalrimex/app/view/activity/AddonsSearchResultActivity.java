/*
 * Shows search results for a keyword and a search scene. Both launchers put flag 0, the scene type
 * and an optional keyword into the intent, and createViewModel reads them and keeps the new view
 * model in a field. When a running instance receives a new intent, onNewIntent rereads the same
 * extras and asks that stored view model to reload, so both read paths must use the same keys.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.page.AddonsSearchResultViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

/**
 * 商品搜索结果
 */
public class AddonsSearchResultActivity extends BaseSensorsDataVModelActivity<AddonsSearchResultViewModel> {
    private AddonsSearchResultViewModel viewModel;
    private int flag;
    private String data;
    private String searchSceneType;

    public static void start(Context context, String searchSceneType, String data) {
        Intent intent = new Intent(context, AddonsSearchResultActivity.class);
        intent.putExtra("flag",0);
        intent.putExtra("search_scene_type",searchSceneType);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    /**
     * With no "data" extra, getStringExtra returns null, so the view model starts with a null
     * keyword.
     */
    public static void start(Context context, String searchSceneType) {
        Intent intent = new Intent(context, AddonsSearchResultActivity.class);
        intent.putExtra("flag",0);
        intent.putExtra("search_scene_type",searchSceneType);
        context.startActivity(intent);
    }


    /**
     * Returns the current scene type as the subject id; after onNewIntent it reflects the new
     * intent's value.
     */
    @Override
    public String getSubjectId() {
        return searchSceneType;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes the getIntent calls below see the new extras rather than the intent that
        // first created the activity.
        setIntent(intent);

        flag = getIntent().getIntExtra("flag",0);
        searchSceneType = getIntent().getStringExtra("search_scene_type");
        data = getIntent().getStringExtra("data");

        // Skipped if createViewModel has not run yet.
        if(viewModel != null){
            viewModel.reloadWithKeyword(data,flag,searchSceneType);
        }
    }

    @Override
    public void onViewAttached(AddonsSearchResultViewModel viewModel) {

    }

    @Override
    public AddonsSearchResultViewModel createViewModel() {
        flag = getIntent().getIntExtra("flag",0);
        searchSceneType = getIntent().getStringExtra("search_scene_type");
        data = getIntent().getStringExtra("data");
        return  createAndStoreViewModel(data,flag,searchSceneType);
    }

    @Override
    public int getSensorsDataPageId() {
        return 74;
    }

    private AddonsSearchResultViewModel createAndStoreViewModel(String keyword,int flag,String searchSceneType){
        viewModel = new AddonsSearchResultViewModel(keyword,flag,searchSceneType);
        return viewModel;
    }
}
