/*
 * Shows the user's avatar, name and a grid of medals from the server, and lets the user pick up to
 * two medals to display and save that choice. onCreate builds the title bar and calls
 * loadMedalData. When the response code is 0, initView binds the views and marks the medals named
 * in the comma-separated medals string as selected. It also copies those medals into the two
 * slots, medal1 and medal2. The code treats a slot id of -1 as empty; grid clicks fill a free
 * slot, the delete buttons clear one, and updateMedalSlots redraws after each change, while
 * saveMedalEvent posts the filled slot ids.
 */
package com.norvinor.market.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvinor.gamebox.R;
import com.norvinor.market.data.entity.MedalEntity;
import com.norvinor.market.data.entity.MyMedalDetailListEntity;
import com.norvinor.market.ui.adapter.MyMedalListAdapter;
import com.norvinor.market.util.android.NormalUtil;
import com.norvinor.market.util.network.http.BaseEntity;
import com.norvinor.market.util.GlideImageLoader;
import com.norvinor.market.util.StringUtil;
import com.norvinor.market.util.ui.activity.BaseActivity;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.request.base.Request;

import java.util.Arrays;
import java.util.List;

import okhttp3.Response;

import net2.HttpRequestFactory;

import app.callback2.ErrorToastCallback;

import model.HttpResponse;

import ui.titlebar.TitleBarHelper;

/**
 * 描述:我的勋章完整展示
 */
public class MyMedalDetailActivity extends BaseActivity {

    private ImageView avatarView;
    private TextView nameView;
    private ImageView smallMedalView1;
    private ImageView smallMedalView2;
    private View deleteView1;
    private View deleteView2;
    private ImageView bigMedalView1;
    private ImageView bigMedalView2;
    private TextView medalNameView1;
    private TextView medalNameView2;
    private TextView wearHintView;
    private RecyclerView medalList;

    private MyMedalListAdapter adapter;
    private MyMedalDetailListEntity data;
    /**
     * Display slots. Each holds a clone of an entry from data.getList(), and every slot check
     * treats id -1 as empty.
     */
    private MedalEntity medal1 = new MedalEntity();
    private MedalEntity medal2 = new MedalEntity();

    /**刷新ui*/
    private void initView() {
        avatarView = findViewById(R.id.iv_avatar);
        nameView = findViewById(R.id.tv_name);
        smallMedalView1 = findViewById(R.id.iv_small_medal_1);
        smallMedalView2 = findViewById(R.id.iv_small_medal_2);
        deleteView1 = findViewById(R.id.rl_delete_1);
        deleteView2 = findViewById(R.id.rl_delete_2);
        bigMedalView1 = findViewById(R.id.iv_big_medal_1);
        bigMedalView2 = findViewById(R.id.iv_big_medal_2);
        medalNameView1 = findViewById(R.id.tv_medal_name_1);
        medalNameView2 = findViewById(R.id.tv_medal_name_2);
        wearHintView = findViewById(R.id.tv_wear_hint);
        medalList = findViewById(R.id.rl_medal);

        GlideImageLoader.loadImageNoSize(activity, data.getAvatar(), avatarView, R.drawable.ic_default_avatar);
        nameView.setText(data.getNickName());
        //系统是否展示的勋章id,可能多个，逗号分隔，最多两个
        if (!StringUtil.isNullOrEmpty(data.getMedals())) {
            // Each entry's id is compared as a string. For example "12,34" gives ["12","34"], so
            // medal 12 (index 0) fills medal1 and medal 34 fills medal2. Any id after the first
            // goes to medal2, so a later match overwrites an earlier one.
            List<String> medalIds = Arrays.asList(data.getMedals().split(","));
            for (MedalEntity medal : data.getList()) {
                if (medalIds.contains(medal.getId() + "")) {
                    medal.setSelect(true); //设置勋章展示状态
                    if (medalIds.indexOf(medal.getId() + "") == 0) {
                        medal1 = medal.clone();
                    } else {
                        medal2 = medal.clone();
                    }
                }
            }
        }
        // Listeners are attached only after a successful load, so the delete buttons act on slots
        // that the loop above has already filled.
        deleteView1.setOnClickListener(this::onRemoveMedal1);
        deleteView2.setOnClickListener(this::onRemoveMedal2);
        updateMedalSlots();
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(activity,3);
        medalList.setLayoutManager(layoutManager);
        // The adapter is given the same list that the click and delete handlers change with
        // setSelect, so notifyDataSetChanged is enough to show the new selection.
        adapter = new MyMedalListAdapter(activity, data.getList());
        adapter.bindToRecyclerView(medalList);
        adapter.setHeaderAndEmpty(true);
        adapter.setOnItemClickListener(this::onMedalItemClick);
    }

    /**
     * A slot with an id other than -1 shows its delete button, both icons and its title. Otherwise
     * these are hidden and the title is cleared. The hint counts the filled slots: both give 2/2,
     * neither gives 0/2, and one gives 1/2.
     */
    private void updateMedalSlots() {
        if (medal1.getId() != -1) {
            deleteView1.setVisibility(View.VISIBLE);
            smallMedalView1.setVisibility(View.VISIBLE);
            bigMedalView1.setVisibility(View.VISIBLE);
            GlideImageLoader.loadImageNoSize(activity, medal1.getIcon(), bigMedalView1, R.drawable.ic_default_cover);
            GlideImageLoader.loadImageNoSize(activity, medal1.getIcon(), smallMedalView1, R.drawable.ic_default_cover);
            medalNameView1.setText(medal1.getTitle());
        } else {
            deleteView1.setVisibility(View.GONE);
            smallMedalView1.setVisibility(View.GONE);
            bigMedalView1.setVisibility(View.GONE);
            medalNameView1.setText("");
        }
        if (medal2.getId() != -1) {
            deleteView2.setVisibility(View.VISIBLE);
            smallMedalView2.setVisibility(View.VISIBLE);
            bigMedalView2.setVisibility(View.VISIBLE);
            GlideImageLoader.loadImageNoSize(activity, medal2.getIcon(), bigMedalView2, R.drawable.ic_default_cover);
            GlideImageLoader.loadImageNoSize(activity, medal2.getIcon(), smallMedalView2, R.drawable.ic_default_cover);
            medalNameView2.setText(medal2.getTitle());
        } else {
            deleteView2.setVisibility(View.GONE);
            smallMedalView2.setVisibility(View.GONE);
            bigMedalView2.setVisibility(View.GONE);
            medalNameView2.setText("");
        }
        if (medal1.getId() != -1 && medal2.getId() != -1) {
            wearHintView.setText("默认展示的勋章(2/2)");
        } else if (medal1.getId() == -1 && medal2.getId() == -1) {
            wearHintView.setText("默认展示的勋章(0/2)");
        } else {
            wearHintView.setText("默认展示的勋章(1/2)");
        }
    }

    /**勋章点击(展示)*/
    private void onMedalItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Position indexes straight into data.getList(), the list the adapter displays.
        MedalEntity medal = data.getList().get(position);
        // This check runs before the duplicate check, so once both slots are full, even a click on
        // a medal already shown gives the full toast.
        if (medal1.getId() != -1 && medal2.getId() != -1) { //两个位置都有勋章了,不能再add
            NormalUtil.showToast(activity,"勋章位置已满");
            return;
        }
        // A medal already in a slot is ignored. Otherwise it is marked selected and fills the
        // first free slot: with slot 1 empty and slot 2 holding 34, a click on 12 puts 12 in slot
        // 1.
        if (medal1.getId() != medal.getId() && medal2.getId() != medal.getId()) { //非（此刻）展示勋章
            medal.setSelect(true);
            if (medal1.getId() == -1) {
                medal1 = medal.clone();
            } else if (medal2.getId() == -1) { //第一个勋章位置有了，这里添加到第二位置
                medal2 = medal.clone();
            }
            this.adapter.notifyDataSetChanged();
            updateMedalSlots();
        }
    }

    /**勋章一删除点击(取消展示)*/
    private void onRemoveMedal1(View view) {
        // The list entry must be unselected before setId(-1) below, since after that the slot's id
        // is lost and could not be matched.
        for (MedalEntity medal : data.getList()) {
            if (medal.getId() == medal1.getId()) { //勋章取消展示
                medal.setSelect(false);
            }
        }
        adapter.notifyDataSetChanged();
        medal1.setId(-1);
        updateMedalSlots();
    }

    /**勋章二删除点击(取消展示)*/
    private void onRemoveMedal2(View view) {
        // Same as onRemoveMedal1, for the second slot.
        for (MedalEntity medal : data.getList()) {
            if (medal.getId() == medal2.getId()) { //勋章取消展示
                medal.setSelect(false);
            }
        }
        adapter.notifyDataSetChanged();
        medal2.setId(-1);
        updateMedalSlots();
    }

    /**加载勋章数据*/
    private void loadMedalData() {
        // The response is handled by the callback passed to d; initView runs only when the body's
        // code is 0.
        Request request = HttpRequestFactory.createPostRequest("gameHomeUrlMedal/MyMedal.aspx", activity);
        request.d(new ErrorToastCallback<MyMedalDetailListEntity>(activity) {
            @Override
            public void onAfterFinish() {
                super.onAfterFinish();
                // Removes the splash started in onCreate by initSplash, whatever the outcome of
                // the request.
                HiddenSplash(false);
            }

            @Override
            public void onSuccess(HttpResponse<MyMedalDetailListEntity> response) {
                data = response.body();
                if (data.getCode() == 0) { //数据获取成功
                    initView();
                }
            }

            @Override
            public MyMedalDetailListEntity convertResponse(Response response) throws Throwable {
                if (response != null && response.body() != null) {
                    // The body text is parsed with fastjson into the list entity; null is returned
                    // when there is no response or no body.
                    return JSON.parseObject(response.body().string(), MyMedalDetailListEntity.class);
                }
                return null;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_medal_detail);
        initSplash();

        TitleBarHelper titleBar = new TitleBarHelper(activity);
        titleBar.updateTitle("佩戴预览", false);
        titleBar.setRightView1Text("保存");
        titleBar.setToolbarBackgroundColor(Color.TRANSPARENT);
        titleBar.setRightView1ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveMedalEvent(v);
            }
        });

        // Sent last, after the layout, splash and title bar are in place, because the callback
        // builds the view from this layout.
        loadMedalData();
    }

    /**保存展示的勋章*/
    public void saveMedalEvent(View v) {
        // The id string is built from the filled slots only: 12 and 34 give "12,34", an empty slot
        // 1 with 34 in slot 2 gives "34", and two empty slots give "".
        String ids = "";
        if (medal1.getId() != -1) {
            ids += "" + medal1.getId();
        }
        if (medal2.getId() != -1) {
            if (StringUtil.isNullOrEmpty(ids)) {
                ids += "" + medal2.getId();
            } else { //添加逗号分隔
                ids += "," + medal2.getId();
            }
        }
        showLoadingView();
        Request request = HttpRequestFactory.createPostRequest("gameHomeUrlMedal/MedalPost.aspx", activity);
        // Act selects the EditMedal action, and Ids carries the string built above.
        request.E("Act", "EditMedal");
        request.E("Ids", ids);
        request.d(new ErrorToastCallback<BaseEntity>(activity) {
            @Override
            public void onAfterFinish() {
                super.onAfterFinish();
                dismissLoadingView();
            }

            @Override
            public void onSuccess(HttpResponse<BaseEntity> response) {
                dismissLoadingView();
                BaseEntity entity = response.body();
                // Both outcomes toast the server's message, but only code 0 closes the screen.
                if (entity.getCode() == 0) { //保存成功
                    NormalUtil.showToast(activity,entity.getMessage());
                    finish();
                } else {
                    NormalUtil.showToast(activity,entity.getMessage());
                }
            }

            @Override
            public BaseEntity convertResponse(Response response) throws Throwable {
                if (response != null && response.body() != null) {
                    return JSON.parseObject(response.body().string(), BaseEntity.class);
                }
                return null;
            }
        });
    }
}
