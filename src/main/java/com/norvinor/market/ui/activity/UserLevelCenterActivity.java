/*
 * Shows the user's level page. It fetches level groups and tasks, spreads a fixed table of
 * experience thresholds across the groups, and draws the user's progress toward the next level.
 * requestUserLevelData converts the JSON body, and showLevelList fills both lists and works out
 * the experience span of the current level. showUserInfo then turns that span and the user's
 * remaining experience into a percentage and a bar width. The current level and the remaining
 * experience come from the application's user entity, not from the response.
 */
package com.norvinor.market.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvinor.core.http.glide.GlideUtils;
import com.norvinor.core.utils.ScreenUtils;
import com.norvinor.core.utils.JsonUtils;
import com.norvinor.gamebox.R;
import com.norvinor.market.AppApplication;
import com.norvinor.market.data.entity.UserLevelEntity;
import com.norvinor.market.data.entity.UserLevelListEntity;
import com.norvinor.market.data.entity.user.UserEntity;
import com.norvinor.market.ui.adapter.UserLevelListAdapter;
import com.norvinor.market.ui.adapter.UserLevelUpExplainAdapter;
import com.norvinor.market.util.ui.activity.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

import ui.titlebar.TitleBarHelper;

import app.callback2.BaseCallback;

import model.HttpResponse;

import net2.HttpRequestFactory;

public class UserLevelCenterActivity extends BaseActivity {

    /**
     * 等级里程碑
     */
    private static String levelThresholds = "0|4|8|15|30|60|100|150|200|300|500|700|1000|1500|2000|3000|5000|7000|10000|14000|19000|25000|32000|40000|49000|59000|70000|82000|95000|109000|124000|140000|160000";
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_level_center);
        progressBar = findViewById(R.id.progressBar);
        TitleBarHelper titleBarHelper = new TitleBarHelper(this);
        titleBarHelper.updateTitle("等级中心", true);

        requestUserLevelData();
    }

    @SuppressLint("SetTextI18n")
    private void showUserInfo(int levelMaxExp) {
        UserEntity userEntity= AppApplication.getInstance().getUserEntity();
        int level = userEntity.getLevel();
        long needExp = userEntity.getNeedExp();

        ImageView avatarView = findViewById(R.id.avatarView);
        GlideUtils.loadUrlImage(activity, userEntity.getAvatar(), avatarView, 0, R.drawable.ic_default_avatar, 0, GlideUtils.TransformType.CIRCLE, false, false);
        TextView nameView = findViewById(R.id.nameView);
        nameView.setText(userEntity.getNickName());
        TextView levelView = findViewById(R.id.levelView);
        levelView.setText("Lv." + level);
        TextView hintView = findViewById(R.id.hintView);
        hintView.setText(needExp + "");
        TextView progressHintView = findViewById(R.id.progressHintView);
        // Progress is the share of the span already earned. With a span of 7 and needExp 2, v is
        // 5, v1 is about 0.714 and the text reads 71%.
        float v = levelMaxExp * 1.0f- needExp * 1.0f;
        float v1 = v / levelMaxExp;
        progressHintView.setText((int)(v1 * 100) +"%");

        int screenWidth = ScreenUtils.getScreenWidth();
        // The track is the screen width minus four dp_15 margins, scaled by the same fraction. At
        // 1080 px wide with dp_15 = 45 px the track is 900 px, and 0.714 gives a bar of 642 px.
        float i = screenWidth - activity.getResources().getDimensionPixelOffset(R.dimen.dp_15) * 4;
        float width = i * v1;
        ViewGroup.LayoutParams layoutParams = progressBar.getLayoutParams();
        layoutParams.width = (int) width;
        progressBar.setLayoutParams(layoutParams);
    }

    private void showLevelList(UserLevelListEntity data) {
        int level = AppApplication.getInstance().getUserEntity().getLevel();

        int levelMaxExp = 0;

        RecyclerView recyclerView = findViewById(R.id.upExplainView);
        BaseQuickAdapter adapter = new UserLevelUpExplainAdapter(data.getTask());
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter.bindToRecyclerView(recyclerView);

        // Arrays.asList over the split result gives a fixed-size list; here it is only read.
        List<String> levelThresholdList = Arrays.asList(levelThresholds.split("\\|"));
        // 末尾追加一个最小经验为最大值的分组，使最后一组也有“下一组”可比较
        UserLevelEntity item = new UserLevelEntity();
        item.setMinExp(Integer.MAX_VALUE);
        data.getGroup().add(item);
        // j is shared by all groups and never reset, so each threshold is scanned only once
        // overall. Thresholds below the first group's minExp are skipped; every other threshold
        // goes into the group whose range contains it.
        for (int index = 0, j = 0; index < data.getGroup().size() - 1; index++) {
            UserLevelEntity userLevelGroupEntity = data.getGroup().get(index);
            UserLevelEntity userLevelGroupEntityNext = data.getGroup().get(index + 1);

            // Example: with groups at minExp 0 and 30, thresholds 0, 4, 8 and 15 become "Lv.1|0"
            // to "Lv.4|15" in the first group. At 30 the break passes the same j to the second
            // group, which starts at "Lv.5|30".
            for (; j < levelThresholdList.size(); j++) {
                String levelNumStr = levelThresholdList.get(j);
                int levelNum = Integer.parseInt(levelNumStr);
                // For level L the span is threshold[L] minus threshold[L-1], so level 3 gives 15 −
                // 8 = 7. This runs before the group tests, so a break at this index recomputes the
                // same value on the next pass. If the scan never reaches index L-1, levelMaxExp
                // stays 0.
                if (j == level - 1) {
                    levelMaxExp = (j + 1 < levelThresholdList.size() ? Integer.parseInt(levelThresholdList.get(j + 1)) : Integer.MAX_VALUE) - Integer.parseInt(levelThresholdList.get(j));
                    // At the last index there is no next threshold, so Integer.MAX_VALUE is used
                    // and the span is Integer.MAX_VALUE − 160000 = 2147323647. That value is
                    // replaced with 99999999 before use.
                    if (levelMaxExp == 2147323647) {
                        levelMaxExp = 99999999;
                    }
                }
                if (levelNum >= userLevelGroupEntity.getMinExp()) {
                    if (levelNum >= userLevelGroupEntityNext.getMinExp()) {
                        break;
                    }
                    userLevelGroupEntity.getLevelList().add("Lv." + (j + 1) + "|" + levelNum);
                }
            }

        }

        // Removes the sentinel added above, so the adapter receives only the server's groups.
        data.getGroup().remove(data.getGroup().size() - 1);

        recyclerView = findViewById(R.id.userListView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new UserLevelListAdapter(data.getGroup());
        adapter.bindToRecyclerView(recyclerView);

        showUserInfo(levelMaxExp);
    }

    public void requestUserLevelData() {
        HttpRequestFactory.createPostRequest("gameHomeUrlUser/UserLevel.aspx", activity)
                .execute(new BaseCallback<UserLevelListEntity>() {

                    @Override
                    public void onSuccess(@NotNull HttpResponse<UserLevelListEntity> response) {
                        UserLevelListEntity data = response.body();
                        if (data != null) {
                            showLevelList(data);
                        }
                    }

                    @Override
                    public UserLevelListEntity convertResponse(@NotNull Response response) {
                        try {
                            if (response.body() != null) {
                                String string = response.body().string();
                                return JsonUtils.fromJson(string, UserLevelListEntity.class);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return null;
                    }
                });
    }

}
