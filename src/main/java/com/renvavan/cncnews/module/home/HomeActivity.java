/*
 * Shows the home layout. onCreate sets the content view, then calls initViews and loadData in that
 * order, both with empty bodies, and onResume only forwards to the superclass.
 */
package com.renvavan.cncnews.module.home;

import android.app.Activity;
import android.os.Bundle;

import com.renvavan.cncnews.R;

/**
 * 
 * <p>
 * 类描述：主页。
 * </p>
 */
public class HomeActivity extends Activity { 
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        initViews();
        loadData();
    }

    @Override
    protected void onResume() {
    	super.onResume();
    }

    /**
     * 初始化视图
     */
    private void initViews() {

    }

    /**
     * 加载数据
     */
    private void loadData() {
    }
}
