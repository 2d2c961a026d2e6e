/*
 * Screen for requesting a game by name, source URL and description, and for browsing existing
 * requests that match the typed name. initView reads intent extras to prefill the fields and to
 * choose between draft mode and submit mode. Draft mode keeps up to five entries as a JSON list in
 * AppSettings under a per-user key. Submit mode posts to the server through submitDemand, which
 * then removes or updates the matching stored draft at draftId. When the name field loses focus,
 * loadDemands fetches page 1, and the adapter's load-more listener fetches later pages; isLoading,
 * pageIndex and isLastPage are shared between them.
 */
package com.norvinor.market.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.AppApplication;
import com.norvinor.market.data.entity.DemandGameEntity;
import com.norvinor.market.data.entity.DemandListEntity;
import com.norvinor.market.data.entity.user.UserEntity;
import com.norvinor.market.event.EventManager;
import com.norvinor.market.ui.adapter.GameDemandAdapter;
import com.norvinor.market.util.StringUtil;
import com.norvinor.market.util.android.NormalUtil;
import com.norvinor.market.util.android.SensitiveWordChecker;
import com.norvinor.market.util.network.http.BaseEntity;
import com.norvinor.market.util.ui.activity.BaseActivity;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import app.callback2.BaseCallback;
import app.callback2.ErrorToastCallback;
import app.device.BuildInfo;
import model.HttpResponse;
import net2.HttpRequestFactory;
import app.activities.AppSettings;
import app.storage.AppFileUtils;
import app.storage.DeviceHelper;
import ui.titlebar.TitleBarHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

/**
 * 功能：请求游戏
 */
public class DemandGameActivity extends BaseActivity {

    /*缓存相关*/
    public final static String EXTRA_DEMANDDRAFT = "extra_demanddraft";
    public final static String EXTRA_DEMANDNAME = "extra_demandname";
    public final static String EXTRA_DEMANDURL = "extra_demandurl";
    public final static String EXTRA_DEMANDOTRHER = "extra_demandother";
    public final static String EXTRA_DEMANDDRAFTID = "extra_draftid";
    /**
     * Taken from the intent. When true, the button stores the request locally instead of posting
     * it.
     */
    private boolean isDraft = false;
    /**
     * Index into the stored draft list of the draft being edited, or -1 when none. submitDemand
     * only touches the list for values 0 to 4.
     */
    private int draftId = -1;
    /**
     * Taken from the intent, where -99 means absent. The values -1 and -2 block submission, and
     * message is shown instead.
     */
    private int surplus = -99;
    private String message = "";
    /**
     * Supplies avatar, level, nickname and group for a draft. When the application holds none,
     * loadUser fills it asynchronously.
     */
    private UserEntity userEntity;

    private EditText gameNameEdit;
    private EditText gameFromEdit;
    private EditText otherEdit;
    private RecyclerView demandList;
    private GameDemandAdapter adapter;
    private RelativeLayout noticeArea;
    /**
     * Set in onRequestStart and cleared in onAfterFinish. It stops loadDemands from starting a
     * second request while one is in flight.
     */
    private boolean isLoading;
    /**
     * The trimmed name text captured when the name field loses focus, reused for every load-more
     * page.
     */
    private String searchKey;
    /**
     * Load-more asks for the page after this one. Replaced by the page index the server reports
     * on success.
     */
    private int pageIndex = 1;
    private int failCount = 0;
    /**
     * Set when a page comes back shorter than the page size. For example, page size 10 with 7
     * items makes this true.
     */
    private boolean isLastPage;

    private boolean isSubmitting = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demand_game);
        initToolbar();
        initView();
    }

    private void initView() {
        new TitleBarHelper(this).updateTitle("游戏点播",false);


        isDraft = getIntent().getBooleanExtra(EXTRA_DEMANDDRAFT, false);

        userEntity = AppApplication.getInstance().getUserEntity();
        // The user is only loaded up front in draft mode, because only the draft path reads
        // userEntity.
        if (userEntity == null && isDraft){
            loadUser();
        }

        gameNameEdit = findViewById(R.id.et_gamename);
        gameFromEdit = findViewById(R.id.et_gamefrom);
        otherEdit = findViewById(R.id.et_others);
        ProgressBar checkBtn = findViewById(R.id.btn_check);
        noticeArea = findViewById(R.id.rl_noticeArea);

        String demandName = getIntent().getStringExtra(EXTRA_DEMANDNAME);
        String demandUrl = getIntent().getStringExtra(EXTRA_DEMANDURL);
        String demandOther = getIntent().getStringExtra(EXTRA_DEMANDOTRHER);
        draftId = getIntent().getIntExtra(EXTRA_DEMANDDRAFTID,-1);
        // With the default -99, neither -1 nor -2 matches, so submission is allowed.
        surplus = getIntent().getIntExtra("extra_demandsurplus",-99);
        message = getIntent().getStringExtra("extra_demandmessage");

        if (!StringUtil.isNullOrEmpty(demandName)) {
            gameNameEdit.setText(demandName);
        }

        if (!StringUtil.isNullOrEmpty(demandUrl)) {
            gameFromEdit.setText(demandUrl);
        }

        if (!StringUtil.isNullOrEmpty(demandOther)) {
            otherEdit.setText(demandOther);
        }

        demandList = findViewById(R.id.demandGame_list);
        demandList.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new GameDemandAdapter();
        adapter.bindToRecyclerView(demandList);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The order matters: a finished list ends load-more; an in-flight request reports
                // a failure so the adapter can offer a retry; otherwise the next page is
                // requested.
                if (isLastPage) {
                    adapter.loadMoreEnd();
                } else if (isLoading) {
                    adapter.loadMoreFail();
                } else {
                    // Ask for the next page. pageIndex is only updated on success.
                    loadDemands(pageIndex + 1, searchKey);
                }
            }
        }, demandList);

        gameNameEdit.setOnFocusChangeListener(gameNameFocusListener);

        if (isDraft){
            checkBtn.setText("预存");
        }
        checkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejects rapid repeat taps before any validation or network work.
                if (NormalUtil.isFastClick()) {
                    NormalUtil.showToast(activity, "哎呀客官您手速好快，不用急星河风里雨里都在等您");
                    return;
                }

                String gameName = gameNameEdit.getText().toString();
                String gameUrl = gameFromEdit.getText().toString();
                String gameOther = otherEdit.getText().toString();
                if (StringUtil.isNullOrEmpty(gameName)) {
                    NormalUtil.showToast(activity, "请填写要点播的游戏名称");
                    return;
                }

                // The empty check above uses the raw text, so input made only of spaces passes it
                // and is rejected here. After trimming, " a " has length 1 and also fails.
                if (gameName.trim().length() <= 1) {
                    NormalUtil.showToast(activity, "游戏名称不能少于2个字");
                    return;
                }

                if (StringUtil.isNullOrEmpty(gameUrl)) {
                    NormalUtil.showToast(activity, "请填写游戏地址");
                    return;
                }

                if (!gameUrl.startsWith("http://") && !gameUrl.startsWith("https://")) {
                    NormalUtil.showToast(activity, "游戏地址必须http://或https://开头");
                    return;
                }

                if (StringUtil.isNullOrEmpty(gameOther)) {
                    NormalUtil.showToast(activity, "请填写游戏说明");
                    return;
                }else {
                    // The description is masked with "*" before either saving or submitting, so
                    // both paths carry the masked text.
                    gameOther = SensitiveWordChecker.replaceSensitiveWords(gameOther, SensitiveWordChecker.MATCH_TYPE_MAX, "*");
                }

                if (isDraft){
                    // The user may still be loading; the code starts another load and lets the tap
                    // be retried.
                    if (userEntity == null) {
                        NormalUtil.showToast(activity, "数据有误，请稍后重新尝试");
                        loadUser();
                        return;
                    }
                    // The same per-user key is read in submitDemand's onSuccess, which edits this
                    // list after a submit.
                    String demandSaveKey = "dianbo_" + AppSettings.getUserId();
                    String json = AppSettings.getString(demandSaveKey);
                    List<DemandGameEntity> list;
                    if (StringUtil.isNullOrEmpty(json)) {
                        list = new ArrayList<DemandGameEntity>();
                    } else {
                        // Stored JSON that cannot be parsed is replaced by an empty list, so the
                        // next save overwrites it.
                        try {
                            list = JSON.parseArray(json, DemandGameEntity.class);
                        } catch (Exception e) {
                            list = new ArrayList();
                        }
                    }


                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
                    String date = format.format(new Date(System.currentTimeMillis()));

                    DemandGameEntity entity =new DemandGameEntity();
                    entity.setStatus("待提交");
                    entity.setAvatar(userEntity.getAvatar());
                    entity.setContent(gameOther);
                    entity.setLevel(userEntity.getLevel());
                    entity.setNickName(userEntity.getNickName());
                    entity.setPostDate(date);
                    entity.setUserGroup(userEntity.getUserGroup());
                    // Title and URL are taken from the fields untrimmed, unlike the search key.
                    entity.setUrl(gameFromEdit.getText().toString());
                    entity.setTitle(gameNameEdit.getText().toString());
                    // At most five drafts are kept. The newest is inserted at index 0, so each
                    // existing draft's index shifts up by one.
                    if (list != null && list.size() < 5) {
                        list.add(0, entity);
                        AppSettings.saveString(demandSaveKey, JSON.toJSONString(list));
                        NormalUtil.showToast(activity, "预存成功，请至我的点播处查看");
                        NormalUtil.hideSoftInput(activity, v);

                    } else {
                        NormalUtil.showToast(activity, "您已有5条预存点播信息，请删除后再预存");
                    }
                    // The screen closes whether the draft was saved or the list was already full.
                    finish();
                }else {
                    // When the server has reported -1 or -2, its message is shown instead of
                    // posting.
                    if (surplus == -1 || surplus == -2){
                        NormalUtil.showToast(activity,message);
                    }else {
                        submitDemand(gameName, gameUrl, gameOther);
                    }
                }
            }
        });
    }

    private final View.OnFocusChangeListener gameNameFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean b) {
            if (!b) {
                // Blank text after trimming skips the search, so an empty field never queries the
                // list.
                searchKey = gameNameEdit.getText().toString().trim();
                if (!StringUtil.isNullOrEmpty(searchKey)) {
                    loadDemands(1, searchKey);
                }
            }
        }
    };

    /**
     * Posts the request with Act "AddDianBo" along with the user's id and device details. The
     * outcome is reported by a toast and reconciled with the stored drafts.
     */
    private void submitDemand(String gameName, String gameUrl, String gameOther) {
        // Drops a tap while a submit is in flight; the flag is managed by the callback below.
        if (isSubmitting) {
            return;
        }

        // A pipe-joined string of device model, device id, app version name and client id, e.g.
        // "model|id|1.0|cid".
        String userInfo = BuildInfo.Companion.getInstance().getModel() + "|"
                + DeviceHelper.getInstance().getDeviceId() + "|"
                + AppFileUtils.getVersionName(activity) + "|"
                + AppSettings.getClientId();

        PostRequest<BaseEntity> request = (PostRequest<BaseEntity>) HttpRequestFactory.createPostRequest("gameHomeUrlUser/DianBo.aspx", activity)
                .E("Act", "AddDianBo")
                .E("Title", gameName)
                .E("Url", gameUrl)
                .E("UserId", AppSettings.getUserId())
                .E("Content", gameOther)
                .E("UserInfo", userInfo);
        request.d(new ErrorToastCallback<BaseEntity>(activity) {

            @Override
            public void onAfterFinish() {
                super.onAfterFinish();
                // Cleared once the callback finishes, so the next tap can submit again.
                isSubmitting = false;
            }

            @Override
            public void onRequestStart(@NonNull Request<BaseEntity, ? extends Request<?, ?>> request) {
                super.onRequestStart(request);
                isSubmitting = true;
            }

            @Override
            public void onSuccess(HttpResponse<BaseEntity> response) {
                BaseEntity entity = response.body();
                // The server message is shown whatever the result code is.
                NormalUtil.showToast(activity, entity.getMessage());

                /*获取保存在本地未提交的点播任务*/
                String demandSaveKey = "dianbo_" + AppSettings.getUserId();
                String json = AppSettings.getString(demandSaveKey);
                // With no stored drafts, the screen closes only when the code is 0 and stays open
                // on a refusal.
                if (StringUtil.isNullOrEmpty(json)) {
                    if (entity.getCode() == 0){
                        finish();
                    }
                    return;
                }

                List<DemandGameEntity> list;
                try {
                    list = JSON.parseArray(json, DemandGameEntity.class);
                } catch (Exception e) {
                    list = new ArrayList();
                }

                // draftId must fall within 0 to 4, the five-draft range. An index past the current
                // list size throws, which is caught below and leaves storage unchanged.
                if (list != null && list.size() > 0 && draftId >= 0 && draftId <= 4) {
                    try {
                        // On success, the submitted draft is removed, the list is saved and the
                        // screen closes.
                        if (entity.getCode() == 0) {//提交成功
                            list.remove(draftId);
                            AppSettings.saveString(demandSaveKey, JSON.toJSONString(list));
                            finish();
                        } else {
                            // On a refusal, the draft at the same index is replaced with the
                            // current field text and a masked description, so the user's edits
                            // survive while the screen stays open.
                            DemandGameEntity fEntity = list.get(draftId);
                            list.remove(draftId);
                                fEntity.setTitle(gameNameEdit.getText().toString());
                                fEntity.setUrl(gameFromEdit.getText().toString());
                                fEntity.setContent(SensitiveWordChecker.replaceSensitiveWords(otherEdit.getText().toString(), SensitiveWordChecker.MATCH_TYPE_MAX, "*"));
                                list.add(draftId,fEntity);
                            AppSettings.saveString(demandSaveKey, JSON.toJSONString(list));

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (entity.getCode() == 0) {
                    finish();
                }
            }

            @NonNull
            @Override
            public BaseEntity convertResponse(@NonNull Response response) throws Throwable {
                // Parses the raw response body text into a BaseEntity, which carries the code and
                // message read in onSuccess.
                BaseEntity baseEntity = new BaseEntity();
                baseEntity.parseResult(response.body().string());
                return baseEntity;
            }
        });
    }

    /**
     * Fetches one page of requests filtered by searchKey. Page 1 replaces the list and later pages
     * append to it.
     */
    private void loadDemands(int index, String searchKey) {
        // Returns silently when a load is already running; the load-more listener checks the same
        // flag first.
        if (isLoading) return;
        PostRequest<DemandListEntity> request = (PostRequest<DemandListEntity>) HttpRequestFactory.createPostRequest("gameHomeUrlUser/DianBo.aspx", activity)
                .C("Page", index)
                .E("Key", searchKey);
        request.d(new BaseCallback<DemandListEntity>() {
            @Override
            public void onAfterFinish() {
                isLoading = false;
            }

            @NonNull
            @Override
            public DemandListEntity convertResponse(@NonNull Response response) throws Throwable {
                DemandListEntity listEntity = new DemandListEntity();
                listEntity.parseResult(response.body().string());
                return listEntity;
            }

            @Override
            public void onRequestStart(@NonNull Request<DemandListEntity, ? extends Request<?, ?>> request) {
                isLoading = true;
            }

            @Override
            public void onSuccess(@NotNull HttpResponse<DemandListEntity> response) {
                DemandListEntity entity = response.body();
                if (entity.getCode() == 0) {
                    // pageIndex takes the page number the server reports, so the next load-more
                    // asks for that value plus one.
                    pageIndex = entity.getPageIndex();
                    isLastPage = entity.getmDemandGame().size() < entity.getPageSize();
                    // Page 1 replaces the adapter data, for example after a new search. Later
                    // pages append and close the load-more state.
                    if (entity.getPageIndex() == 1) {
                        adapter.setNewData(entity.getmDemandGame());
                    } else {
                        adapter.addData(entity.getmDemandGame());
                        adapter.loadMoreComplete();
                    }
                    failCount = 0;
                    // The notice area and the list stay as laid out until the first successful
                    // load.
                    noticeArea.setVisibility(View.VISIBLE);
                    demandList.setVisibility(View.VISIBLE);
                } else {
                    // A non-zero code shows the server message and marks load-more as failed, so
                    // the user can retry.
                    NormalUtil.showToast(activity, entity.getMessage());
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onError(HttpResponse<DemandListEntity> response) {
                adapter.loadMoreFail();
            }
        });
    }

    /**
     * Refreshes the user info. On success setUserEntity stores the result; on failure userEntity
     * stays null, and the draft path shows an error and calls this again on the next tap.
     */
    private void loadUser(){
        EventManager.Companion.getInstance().getUserViewModel().refreshUserInfo(true,
                null,
                this::setUserEntity,
                DemandGameActivity::onUserLoadFailed,
                null,
                null);
    }

    private static Unit onUserLoadFailed(String message) {
        return null;
    }

    private Unit setUserEntity(UserEntity userEntity) {
        this.userEntity = userEntity;
        return null;

    }
}
