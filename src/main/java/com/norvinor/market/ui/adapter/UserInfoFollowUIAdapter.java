/*
 * Renders a profile's follows as stacked sections, one outer row per entity. The row's view type
 * (1 to 7) picks a bind method, and all seven types inflate the same parent layout. Each bind
 * method collapses the row when its data list is null or empty. Otherwise it sets margins and a
 * title, usually wires a "more" link via bindMoreClick, builds a type-specific child adapter over
 * the row's data and attaches it to the row's inner RecyclerView. Child clicks come back to
 * handler methods that open a detail screen or call downloadListener. setUserInfo must run before
 * rows with data are bound, since bindMoreClick dereferences userInfo.
 */
package com.norvinor.market.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvinor.core.utils.ScreenUtils;
import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.data.database.FavoriteDao;
import com.norvinor.market.data.entity.UserInfoDataEntity;
import com.norvinor.market.data.entity.UserInfoFollowEntity;
import com.norvinor.market.data.entity.UserInfoFollowListEntity;
import com.norvinor.market.main.ui.sharing.SharingDetailActivity;
import com.norvinor.market.main.ui.thematic.ThematicDetailActivity;
import com.norvinor.market.ui.activity.CompanyDetailActivity;
import com.norvinor.market.ui.activity.MyFollowActivity;
import com.norvinor.market.ui.activity.SessionDetailActivity;
import com.norvinor.market.ui.activity.TopicDetailActivity;
import com.norvinor.market.ui.widget.DividerLine;
import com.norvinor.market.util.JumpTypeUtil;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.activities.AppSettings;

import java.util.List;

public class UserInfoFollowUIAdapter extends BaseMultiItemQuickAdapter<UserInfoFollowListEntity, BaseViewHolder> {

    /**
     * Serves as the context for layout managers and item decorations, and as the starting point
     * for every detail screen opened from a child click.
     */
    private AppCompatActivity activity;
    /**
     * Profile whose follows are shown; bindMoreClick reads its user id and gender.
     */
    private UserInfoDataEntity userInfo;
    /**
     * Receives favorite/download button clicks from company and session items; while it is null
     * those clicks are ignored.
     */
    public DownloadActionListener downloadListener;

    /**
     * Registers view types 1 to 7 against one shared layout, so the sections differ only in how
     * convert binds them, not in their inflated views.
     */
    public UserInfoFollowUIAdapter(@NonNull AppCompatActivity activity, @Nullable List<UserInfoFollowListEntity> data) {
        super(data);
        this.activity = activity;

        addItemType(1, R.layout.item_user_info_follow_parent);
        addItemType(2, R.layout.item_user_info_follow_parent);
        addItemType(3, R.layout.item_user_info_follow_parent);
        addItemType(4, R.layout.item_user_info_follow_parent);
        addItemType(5, R.layout.item_user_info_follow_parent);
        addItemType(6, R.layout.item_user_info_follow_parent);
        addItemType(7, R.layout.item_user_info_follow_parent);
    }

    /**
     * Dispatches by view type: 1 and 2 are both game lists, told apart by the isYx flag. Types
     * with no case here are left unbound, which matches the placeholder layout returned by
     * onCreateDefViewHolder.
     */
    @Override
    protected void convert(BaseViewHolder holder, UserInfoFollowListEntity item) {
        switch (holder.getItemViewType()) {
            case 1:
                bindGameList(holder, item, true);
                break;
            case 2:
                bindGameList(holder, item, false);
                break;
            case 3:
                bindAlbumList(holder, item);
                break;
            case 4:
                bindTopicList(holder, item);
                break;
            case 5:
                bindSessionList(holder, item);
                break;
            case 6:
                bindCompanyList(holder, item);
                break;
            case 7:
                bindResourceList(holder, item);
                break;
        }
    }

    private void bindAlbumList(BaseViewHolder holder, UserInfoFollowListEntity item) {
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        if (item.getData() != null && item.getData().size() > 0) {
            // The cast requires the inner list to sit inside a LinearLayout. Margins are reapplied
            // on every bind because holders are reused across rows.
            LinearLayout.LayoutParams recyclerViewLayoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
            recyclerViewLayoutParams.setMargins(ScreenUtils.dpToPxInt(15), ScreenUtils.dpToPxInt(15),
                    ScreenUtils.dpToPxInt(15), ScreenUtils.dpToPxInt(20));
            recyclerView.setLayoutParams(recyclerViewLayoutParams);

            //外边距
            View layout_root = holder.getView(R.id.layout_root);
            // layout_root is the row's root view, so its params belong to the outer RecyclerView;
            // this 15 dp top margin separates one section from the next.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) layout_root.getLayoutParams();
            layoutParams.setMargins(0, ScreenUtils.dpToPxInt(15), 0, 0);
            layout_root.setLayoutParams(layoutParams);

            //标题文字
            String name = "关注专题";
            // In this adapter library setGone(id, true) makes the view visible and false sets it
            // GONE, so this shows the title bar.
            holder.setGone(R.id.rl_title, true)
                    .setText(com.beizi.ad.R.id.tv_title, name);

            recyclerView.setVisibility(View.VISIBLE);
            bindMoreClick(holder, 3);

            UserInfoFollowAlbumAdapter adapter = new UserInfoFollowAlbumAdapter(item.getData());
            // A holder's inner RecyclerView has no layout manager only on its first bind, so the
            // decoration is added once. Adding it again on each rebind of a recycled holder would
            // stack the spacing.
            if (recyclerView.getLayoutManager() == null) {
                recyclerView.addItemDecoration(new DividerLine.Builder(
                        activity)
                        .setDrawMode(DividerLine.LineDrawMode.HORIZONTAL)
                        .setColor(0)
                        .setIncludeEdge(false)
                        .setSize(10)
                        .build());
            }
            // Setting a layout manager here is what makes the null test above false on later binds
            // of the same holder.
            recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
            adapter
                    .setOnItemChildClickListener(
                            (a, v, position) -> onAlbumItemChildClick(
                                    adapter, a, v, position));

            // Attaches the child adapter to the inner list, replacing the adapter left there by
            // whichever row this holder showed before.
            adapter.bindToRecyclerView(recyclerView);
        } else {
            holder.setGone(R.id.rl_title, false);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Only a click on the child's root view opens the detail screen, using the id of the item at
     * the clicked position in the child adapter's data.
     */
    private void onAlbumItemChildClick(UserInfoFollowAlbumAdapter adapter, BaseQuickAdapter a, View v, int pos) {
        if (v.getId() == com.umeng.R.id.root) {
            ThematicDetailActivity.Companion.startActivity(activity, adapter.getData().get(pos).getId());
        }
    }

    /**
     * Binds view type 6 as a horizontal list; its "more" link passes 5, not 6, to
     * MyFollowActivity.
     */
    private void bindCompanyList(BaseViewHolder holder, UserInfoFollowListEntity item) {
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        if (item.getData() != null && item.getData().size() > 0) {
            LinearLayout.LayoutParams recyclerViewLayoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
            recyclerViewLayoutParams.setMargins(ScreenUtils.dpToPxInt(15), ScreenUtils.dpToPxInt(15),
                    0, ScreenUtils.dpToPxInt(30));
            recyclerView.setLayoutParams(recyclerViewLayoutParams);

            //外边距
            View layout_root = holder.getView(R.id.layout_root);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) layout_root.getLayoutParams();
            layoutParams.setMargins(0, ScreenUtils.dpToPxInt(15), 0, 0);
            layout_root.setLayoutParams(layoutParams);

            //标题文字
            String name = "关注厂商";
            holder.setGone(R.id.rl_title, true)
                    .setText(com.beizi.ad.R.id.tv_title, name);
            bindMoreClick(holder, 5);

            recyclerView.setVisibility(View.VISIBLE);

            UserInfoFollowCpAdapter adapter = new UserInfoFollowCpAdapter(item.getData());
            if (recyclerView.getLayoutManager() == null) {
                recyclerView.addItemDecoration(new DividerLine.Builder(
                        activity)
                        .setColor(0)
                        .setIncludeEdge(false)
                        .setSize(10)
                        .setEdgeSize(15)
                        .build());
            }
            recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
            adapter
                    .setOnItemChildClickListener(
                            (a, v, position) -> onCompanyItemChildClick(
                                    adapter, a, v, position));
            adapter.bindToRecyclerView(recyclerView);
        } else {
            holder.setGone(R.id.rl_title, false);
            recyclerView.setVisibility(View.GONE);
        }


    }

    /**
     * Root clicks open the company detail. Download-button clicks, when a listener is set, report
     * the item id, the clicked view as the progress bar, a favorite flag (1 if FavoriteDao lists
     * the id under type 2, else 0) and resource type 2.
     */
    private void onCompanyItemChildClick(UserInfoFollowCpAdapter adapter, BaseQuickAdapter a, View v, int pos) {
        UserInfoFollowEntity entity = adapter.getItem(pos);
        if (v.getId() == com.umeng.R.id.root) {
            CompanyDetailActivity.Companion.startActivity(activity, entity.getId());
        }
        // The clicked view is cast to ProgressBar, so the child layout's downloadButton must be
        // that widget or the cast throws ClassCastException.
        if (v.getId() == R.id.downloadButton && downloadListener != null) {
            int isFavorite = FavoriteDao.isFavorite(entity.getId(), 2) ? 1 : 0;
            downloadListener.onDownloadClick(entity.getId(), (ProgressBar) v, isFavorite, 2);
        }
    }

    /**
     * Binds view type 5. It hides the "more" text and never calls bindMoreClick, so this section
     * has no link to the follow list.
     */
    private void bindSessionList(BaseViewHolder holder, UserInfoFollowListEntity item) {
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        if (item.getData() != null && item.getData().size() > 0) {
            LinearLayout.LayoutParams recyclerViewLayoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
            recyclerViewLayoutParams.setMargins(ScreenUtils.dpToPxInt(15), ScreenUtils.dpToPxInt(15),
                    0, ScreenUtils.dpToPxInt(30));
            recyclerView.setLayoutParams(recyclerViewLayoutParams);

            //外边距
            View layout_root = holder.getView(R.id.layout_root);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) layout_root.getLayoutParams();
            layoutParams.setMargins(0, ScreenUtils.dpToPxInt(15), 0, 0);
            layout_root.setLayoutParams(layoutParams);

            //标题文字
            String name = "关注论坛版块";
            holder.setGone(R.id.rl_title, true)
                    .setGone(R.id.tv_more_text, false)
                    .setText(com.beizi.ad.R.id.tv_title, name);

            recyclerView.setVisibility(View.VISIBLE);

            UserInfoFollowSessionAdapter adapter = new UserInfoFollowSessionAdapter(item.getData());
            if (recyclerView.getLayoutManager() == null) {
                recyclerView.addItemDecoration(
                        new DividerLine.Builder(activity)
                                .setColor(0)
                                .setIncludeEdge(false)
                                .setSize(10)
                                .setEdgeSize(15)
                                .build()
                );
            }
            recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
            adapter
                    .setOnItemChildClickListener(
                            (a, v, position) -> onSessionItemChildClick(
                                    adapter, a, v, position));
            adapter.bindToRecyclerView(recyclerView);
        } else {
            holder.setGone(R.id.rl_title, false);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Follows the same flow as the company handler but is keyed on buttonView and favorite type 4.
     * The session screen takes an int, so the long id is narrowed by the cast.
     */
    private void onSessionItemChildClick(UserInfoFollowSessionAdapter adapter, BaseQuickAdapter a, View v, int pos) {
        if (v.getId() == com.umeng.R.id.root) {
            SessionDetailActivity.Companion.startActivity(activity, (int) adapter.getData().get(pos).getId());
        }
        if (v.getId() == R.id.buttonView && downloadListener != null) {
            int isFavorite = FavoriteDao.isFavorite(adapter.getItem(pos).getId(), 4) ? 1 : 0;
            downloadListener.onDownloadClick(adapter.getItem(pos).getId(), (ProgressBar) v, isFavorite, 4);
        }
    }

    /**
     * Binds view type 7 with the game child adapter set to platform 99 and a "more" link of type
     * 6.
     */
    private void bindResourceList(BaseViewHolder holder, UserInfoFollowListEntity item) {
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        if (item.getData() != null && !item.getData().isEmpty()) {
            LinearLayout.LayoutParams recyclerViewLayoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
            recyclerViewLayoutParams.setMargins(ScreenUtils.dpToPxInt(15), ScreenUtils.dpToPxInt(15),
                    0, ScreenUtils.dpToPxInt(30));
            recyclerView.setLayoutParams(recyclerViewLayoutParams);

            //外边距
            View layout_root = holder.getView(R.id.layout_root);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) layout_root.getLayoutParams();
            layoutParams.setMargins(0, ScreenUtils.dpToPxInt(15), 0, 0);
            layout_root.setLayoutParams(layoutParams);

            //标题文字
            String name = "关注资源";
            holder.setGone(R.id.rl_title, true)
                    .setText(com.beizi.ad.R.id.tv_title, name);
            bindMoreClick(holder, 6);

            recyclerView.setVisibility(View.VISIBLE);

            UserInfoFollowGameAdapter adapter = new UserInfoFollowGameAdapter(item.getData());
            adapter.setPlatform(99);
            if (recyclerView.getLayoutManager() == null) {
                recyclerView.addItemDecoration(
                        new DividerLine.Builder(activity)
                                .setColor(0)
                                .setIncludeEdge(false)
                                .setSize(10)
                                .setEdgeSize(15)
                                .build()
                );
            }
            recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayout.HORIZONTAL, false));
            // The handler indexes item.getData() directly, relying on the child adapter having
            // been created from that same list.
            adapter
                    .setOnItemChildClickListener(
                            (a, v, position) -> onResourceItemChildClick(
                                    item, a, v, position));

            adapter.bindToRecyclerView(recyclerView);
        } else {
            holder.setGone(R.id.rl_title, false);
            recyclerView.setVisibility(View.GONE);
        }
    }

    private void onResourceItemChildClick(UserInfoFollowListEntity item, BaseQuickAdapter a, View v, int pos) {
        if (v.getId() == com.umeng.R.id.root) {
            SharingDetailActivity.Companion.startActivity(activity, item.getData().get(pos).getId());
        }
    }

    /**
     * Binds view type 4 as a vertical list with no item decoration and no inner-list margins; only
     * the outer row's top margin is set.
     */
    private void bindTopicList(BaseViewHolder holder, UserInfoFollowListEntity item) {
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        if (item.getData() != null && item.getData().size() > 0) {
            //外边距
            View layout_root = holder.getView(R.id.layout_root);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) layout_root.getLayoutParams();
            layoutParams.setMargins(0, ScreenUtils.dpToPxInt(15), 0, 0);
            layout_root.setLayoutParams(layoutParams);

            //标题文字
            String name = "关注帖子";
            holder.setGone(R.id.rl_title, true)
                    .setText(com.beizi.ad.R.id.tv_title, name);

            recyclerView.setVisibility(View.VISIBLE);
            bindMoreClick(holder, 2);

            UserInfoFollowTopicAdapter adapter = new UserInfoFollowTopicAdapter(item.getData());
            recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayout.VERTICAL, false));
            adapter
                    .setOnItemChildClickListener(
                            (a, v, position) -> onTopicItemChildClick(
                                    adapter, a, v, position));
            adapter.bindToRecyclerView(recyclerView);
        } else {
            holder.setGone(R.id.rl_title, false);
            recyclerView.setVisibility(View.GONE);
        }
    }

    private void onTopicItemChildClick(UserInfoFollowTopicAdapter adapter, BaseQuickAdapter a, View v, int pos) {
        if (v.getId() == com.umeng.R.id.root) {
            TopicDetailActivity.Companion.startActivity(activity, adapter.getData().get(pos).getId());
        }
    }

    /**
     * View types 1 to 7 use the layouts registered in the constructor. Any other value gets the
     * view_unsupport placeholder, which convert then leaves unbound.
     */
    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= 1 && viewType <= 7) {
            return super.onCreateDefViewHolder(parent, viewType);
        } else {
            return createBaseViewHolder(parent, R.layout.view_unsupport);
        }
    }

    /**
     * Binds view types 1 (isYx true) and 2 (false). The flag picks the outer top margin (0 or 15
     * dp), the title, the more-link type (0 or 1) and the platform given to the child adapter (1
     * or 2), which onGameItemChildClick later reads back.
     */
    private void bindGameList(BaseViewHolder holder, UserInfoFollowListEntity item, boolean isYx) {
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        if (item.getData() != null && item.getData().size() > 0) {
            LinearLayout.LayoutParams recyclerViewLayoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
            recyclerViewLayoutParams.setMargins(ScreenUtils.dpToPxInt(15), ScreenUtils.dpToPxInt(15),
                    0, ScreenUtils.dpToPxInt(30));
            recyclerView.setLayoutParams(recyclerViewLayoutParams);

            //外边距
            View layout_root = holder.getView(R.id.layout_root);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) layout_root.getLayoutParams();
            if (!isYx) {
                layoutParams.setMargins(0, ScreenUtils.dpToPxInt(15), 0, 0);
                layout_root.setLayoutParams(layoutParams);
            } else {
                layoutParams.setMargins(0, 0, 0, 0);
                layout_root.setLayoutParams(layoutParams);
            }

            //标题文字
            String name = isYx ? "关注游戏" : "关注移植游戏";
            holder.setGone(R.id.rl_title, true)
                    .setText(com.beizi.ad.R.id.tv_title, name);
            bindMoreClick(
                    holder, isYx ? 0 : 1);

            recyclerView.setVisibility(View.VISIBLE);

            UserInfoFollowGameAdapter adapter = new UserInfoFollowGameAdapter(item.getData());
            if (isYx) {
                adapter.setPlatform(1);
            } else {
                adapter.setPlatform(2);
            }

            if (recyclerView.getLayoutManager() == null) {
                recyclerView.addItemDecoration(
                        new DividerLine.Builder(activity)
                                .setColor(0)
                                .setIncludeEdge(false)
                                .setSize(10)
                                .setEdgeSize(15)
                                .build()
                );
            }
            recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayout.HORIZONTAL, false));
            adapter
                    .setOnItemChildClickListener(
                            (a, v, position) -> onGameItemChildClick(
                                    item, adapter, a, v, position));

            adapter.bindToRecyclerView(recyclerView);
        } else {
            holder.setGone(R.id.rl_title, false);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Wires the section's "more" text to open MyFollowActivity for this profile. itemType follows
     * the follow-list numbering, not the view type: view 1→0, 2→1, 4→2, 3→3, 6→5, 7→6.
     */
    private void bindMoreClick(BaseViewHolder holder, int itemType) {
        String who = "";
        // The label is "我的" when the logged-in user id string equals this profile's id. Otherwise
        // it is "他的" for gender "男" and "她的" for anything else, including null. For example,
        // viewing one's own profile opens a screen titled "我的关注".
        if (!AppSettings.isUserIdEmpty() && AppSettings.getUserId().equals(String.valueOf(userInfo.getUserId()))) {
            who = "我的";
        } else {
            if ("男".equals(userInfo.getGender())) {
                who = "他的";
            } else {
                who = "她的";
            }
        }
        // A lambda can capture only an effectively final local, hence this copy of who.
        String finalWho = who;
        holder.getView(R.id.tv_more_text).setOnClickListener(v -> {
            MyFollowActivity.startActivity(activity, userInfo.getUserId(), finalWho + "关注", itemType);
        });
    }

    /**
     * Root clicks pass the item id and the child adapter's platform (1, 2 or 99, as set by the
     * bind method) to JumpTypeUtil.jumpByJumpId.
     */
    private void onGameItemChildClick(UserInfoFollowListEntity item, UserInfoFollowGameAdapter adapter, BaseQuickAdapter a, View v, int pos) {
        if (v.getId() == com.umeng.R.id.root) {
            JumpTypeUtil.jumpByJumpId(activity, item.getData().get(pos).getId(), adapter.getPlatform());
        }

    }

    /**
     * A "more" click reads userInfo again for the user id at click time, but its label was fixed
     * when the row was bound.
     */
    public void setUserInfo(UserInfoDataEntity userInfo) {
        this.userInfo = userInfo;
    }

    public void setDownloadListener(DownloadActionListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    /**
     * isFavorite is 1 or 0 as looked up in FavoriteDao; resType is 2 for company items and 4 for
     * session items in this adapter.
     */
    public interface DownloadActionListener {
        void onDownloadClick(long resId, ProgressBar progressBar, int isFavorite, int resType);
    }
}
