/*
 * Shows one of three fixed information pages in an animated expandable list, chosen by the integer
 * extra EXTRA_TYPE: 1 builds a numbered FAQ, 2 builds the coin, experience and ban rules, and 3
 * builds a level table. onCreate sets the title, builds a list of HelpGroup headings that each
 * hold HelpChild texts, passes the list to HelpAdapter and attaches the adapter to the list view.
 * HelpAdapter inflates heading and answer rows, keeping their view holders in the view tags. A
 * group click listener replaces the default expand and collapse with animated ones.
 */
package com.norvinor.market.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import app.activities.AppSettings;
import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.AnimatedExpandableListView;
import com.norvinor.market.util.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import ui.titlebar.TitleBarHelper;

public class HelpActivity extends BaseActivity {
    /**
     * Intent key for the page selector. Any value other than 1, 2 or 3, including the default 0,
     * gives an empty title and an empty list.
     */
    public static final String EXTRA_TYPE = "extra_type";
    /**
     * Read only when the type is 3. The default 0 highlights the Lv1 row, because row i is
     * highlighted when level + 1 == i.
     */
    public static final String EXTRA_USERLEVEL = "extra_userlevel";
    /**
     * Read as a long only when the type is 3, and appended to the highlighted row's title.
     */
    public static final String EXTRA_NEEDEXP = "extra_needexp";
    private AnimatedExpandableListView expandableListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        int type = getIntent().getIntExtra(EXTRA_TYPE, 0);

        TitleBarHelper titleBarHelper = new TitleBarHelper(this);
        // The nested conditional maps type to a title, for example 2 gives the rules title and 7
        // gives "".
        String title = type == 3 ? "等级说明" : type == 2 ? "赏罚规则" : type == 1 ? "帮助" : "";
        titleBarHelper.updateTitle(title, false);
        titleBarHelper.build();

        // Each HelpGroup becomes one tappable heading. The FAQ and rules pages below give every
        // group exactly one child holding its answer text, and the three type blocks are mutually
        // exclusive, so at most one of them fills this list.
        List<HelpGroup> groups = new ArrayList<>();
        if (type == 1) {
            HelpGroup item1 = new HelpGroup();
            item1.title = "1.在星河下载游戏收费吗？";
            HelpChild child1 = new HelpChild();
            child1.content = "星河是免费的游戏网站，下载游戏不收取任何费用，但是运营商会收取一定的流量费，具体流量资费请咨询相应运营商。";
            item1.children.add(child1);
            groups.add(item1);

            HelpGroup item2 = new HelpGroup();
            item2.title = "2.怎么防止被误扣费？";
            HelpChild child2 = new HelpChild();
            child2.content = "仔细阅读游戏下载页面的文件说明，游戏中购买商品时尽量开启飞行模式。";
            item2.children.add(child2);
            groups.add(item2);

            HelpGroup item3 = new HelpGroup();
            item3.title = "3.什么是安卓破解游戏? ";
            HelpChild child3 = new HelpChild();
            child3.content = "部分安卓游戏里面带有收费商城，提供各种付费业务，如购买虚拟币或解锁关卡等。\n 内购破解游戏就是把里面的那些收费的增值业务免费化，让玩家免费体验到付费内容。 ";
            item3.children.add(child3);
            groups.add(item3);

            HelpGroup item4 = new HelpGroup();
            item4.title = "4.为什么有些游戏下载下来是zip格式的? ";
            HelpChild child4 = new HelpChild();
            child4.content = "zip格式的为带数据包的游戏，可以直接使用星河游戏厅中的本地安装功能，或者使用星河游戏安装器进行一键安装。";
            item4.children.add(child4);
            groups.add(item4);

            HelpGroup item5 = new HelpGroup();
            item5.title = "5.什么是挂vpn?什么是翻墙? ";
            HelpChild child5 = new HelpChild();
            child5.content = "国内网络屏蔽了很多国外网站，如谷歌，facebook等。想在国内访问被屏蔽的网站就必须翻墙，使用vpn就是翻墙的一种形式。 具体什么是vpn请自行百度，下面推荐几个免费的手机vpn软件,请自行百度搜索下载。\nLantern，crossvpn，翻墙路由器，赛风(按推荐度排序)。";
            item5.children.add(child5);
            groups.add(item5);

            HelpGroup item6 = new HelpGroup();
            item6.title = "6.如何支持星河发展? ";
            HelpChild child6 = new HelpChild();
            child6.content = "1.增加星河的收入\n 由于星河提供的游戏大部分都是免费游戏，免费游戏无法给星河带来任何的收入，希望大家多多支持星河与游戏厂商合作的网游。\n2.提高星河访问量\n 把星河的游戏分享到微博，论坛。\n 把星河的网址放到自己的博客，空间。 ";
            item6.children.add(child6);
            groups.add(item6);

            HelpGroup item7 = new HelpGroup();
            item7.title = "7.如何忽略提醒不想更新的游戏？";
            HelpChild child7 = new HelpChild();
            child7.content = "进入应用管理->可更新->点击相应游戏->忽略\n 如果后来又改变注意可以点击右上角的清空忽略。";
            item7.children.add(child7);
            groups.add(item7);

            HelpGroup item8 = new HelpGroup();
            item8.title = "8.使用本地下载提示文件不存在怎么办？ ";
            HelpChild child8 = new HelpChild();
            child8.content = "如果是最新发布的游戏提示文件不存在可能是相应文件还没被同步到这个下载服务器，建议过段时间再重试。\n 如果游戏已经发布很久还是提示文件不存在请马上联系管理员，我们会尽快修复错误。";
            item8.children.add(child8);
            groups.add(item8);

            HelpGroup item9 = new HelpGroup();
            item9.title = "9.为什么有些游戏打开直接报错，或者闪退？ ";
            HelpChild child9 = new HelpChild();
            child9.content = "由于安卓系统版本众多，硬件也千差万别，所有厂商都不能保证自己的应用能在所有手机上运行。\n 以下情况可能会造成游戏闪退：\n1.部分游戏需要谷歌套件，如果您没安装谷歌套件可能会造成闪退，如大部分GameLoft的游戏。\n2.游戏所需内存如果超过您的手机的剩余内存的话可能会闪退，建议清下缓存或者重启手机。\n3.需要特定CPU才能运行的游戏，如Tegra专用游戏，其他CPU就会闪退。\n4.硬件或系统不支持。";
            item9.children.add(child9);
            groups.add(item9);

            HelpGroup item10 = new HelpGroup();
            item10.title = "10.网上购买手游帐号有风险吗？ ";
            HelpChild child10 = new HelpChild();
            child10.content = "星河不推荐在网上购买手游帐号，一切购买帐号造成的纠纷由玩家自行承担。\n因为我们没办法辨别谁是谁非。\n如果买家付了钱后卖家可能会找回密码。\n目前大部分厂商只要提供充值记录截图可以直接找回密码。\n游戏厂商是没办法辨别用户是否卖掉帐号的。\n所以在网上购买帐号存在很大的风险，请慎重购买。\n";
            item10.children.add(child10);
            groups.add(item10);
        }

        if (type == 2) {
            HelpGroup rule1 = new HelpGroup();
            rule1.title = "1.金币赏罚规则";
            HelpChild rule1Child = new HelpChild();
            rule1Child.content = "评论超过10个字的可以获得1金币。\n同一个游戏最多只能获得1金币奖励。\n评论被精选可以获得5-20金币。\n恶意刷评论被管理员删除扣除2金币。";
            rule1.children.add(rule1Child);
            groups.add(rule1);

            HelpGroup rule2 = new HelpGroup();
            rule2.title = "2.经验赏罚规则";
            HelpChild rule2Child = new HelpChild();
            rule2Child.content = "评论超过10个字的可以获得1点经验。\n同一个游戏最多只能获得1点经验奖励。\n评论被精选可以获得5-20点经验。\n恶意刷评论被管理员删除扣除2点经验";
            rule2.children.add(rule2Child);
            groups.add(rule2);

            HelpGroup rule3 = new HelpGroup();
            rule3.title = "3.封号规则";
            HelpChild rule3Child = new HelpChild();
            rule3Child.content = "在站内发广告无条件永久封号。\n恶意刷评论情节严重者永久封号\n辱骂他人，情节严重者永久封号\n违反国家相关法律法规无条件封号";
            rule3.children.add(rule3Child);
            groups.add(rule3);
        }

        if (type == 3) {
            // The level arrives zero-based relative to the rows: level 4 highlights the "Lv5" row.
            int level = getIntent().getIntExtra(EXTRA_USERLEVEL, 0);
            long levelUpExp = getIntent().getLongExtra(EXTRA_NEEDEXP, 0);
            // String.split takes a regex, so the pipe is escaped; an unescaped "|" would split
            // between every character.
            String[] list1 = "平民|小混混|雇佣兵|殿堂官|见习剑士|剑士|骑兵|骑士|朱雀骑士|玄武骑士|白虎骑士|青龙骑士|元素精灵|晶舞精灵|云影精灵|星岚精灵|暗月精灵|幻夜精灵|六翼精灵|精灵领主|精灵使|精灵王者|精灵圣者|天使|大天使|权天使|能天使|力天使|主天使|座天使|智天使|炽天使|神秘人".split("\\|");
            // Experience thresholds, indexed so that row i (for 2 ≤ i < max) uses sum[i - 2].
            String[] sum = "4|8|15|30|60|100|150|200|300|500|700|1000|1500|2000|3000|5000|7000|10000|14000|19000|25000|32000|40000|49000|59000|70000|82000|95000|109000|124000|140000|160000".split("\\|");
            // The row count comes from the names array, not from the thresholds array.
            int max = list1.length;
            // i is one-based so that it can be printed directly as the "Lv" number; names are read
            // at i - 1.
            for (int i = 1; i <= max; i++) {
                HelpGroup item = new HelpGroup();
                item.title = "Lv" + i + " " + list1[i - 1];
                // Example: level 2 with levelUpExp 37 makes the "Lv3" row highlighted, with its
                // title extended by the 37 points still needed.
                if (level + 1 == i) {
                    item.highlighted = true;
                    item.title = item.title + " (升级还需" + levelUpExp + "点经验)";
                } else {
                    item.highlighted = false;
                }
                HelpChild child = new HelpChild();
                if (i == 1) {
                    child.content = "初始等级";
                }
                // Example: i = 2 shows sum[0], which is "4", and i = max - 1 shows sum[max - 3].
                if (i > 1 && i <= max - 1) {
                    child.content = "升级需要" + sum[i - 2] + "经验";
                }
                // Only the last row (i == max) reaches here and gets the fixed top-rank text
                // instead of a threshold.
                if (i > max - 1) {
                    child.content = "大神";
                }
                item.children.add(child);
                groups.add(item);
            }
        }

        // setGroups must run before setAdapter, because getGroupCount dereferences groups as soon
        // as the list queries the adapter, and a null list would throw.
        HelpAdapter adapter = new HelpAdapter(this);
        adapter.setGroups(groups);
        expandableListView = findViewById(R.id.listView);
        expandableListView.setAdapter(adapter);
        // The default indicator is removed because getGroupView draws its own up and down arrows
        // on the title.
        expandableListView.setGroupIndicator(null);
        expandableListView.setDivider(null);
        expandableListView.setVerticalScrollBarEnabled(false);
        expandableListView.setScrollbarFadingEnabled(false);
        expandableListView.setFastScrollEnabled(false);
        // Toggles on the group's current expanded state, so one tap opens a closed group and the
        // next tap closes it.
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // We call collapseGroupWithAnimation(int) and
                // expandGroupWithAnimation(int) to animate group
                // expansion/collapse.
                if (expandableListView.isGroupExpanded(groupPosition)) {
                    expandableListView.collapseGroupWithAnimation(groupPosition);
                } else {
                    expandableListView.expandGroupWithAnimation(groupPosition);
                }
                // Returning true consumes the click, so ExpandableListView does not also run its
                // own unanimated expand or collapse on top of the animated one.
                return true;
            }

        });
    }

    /**
     * Adapter over the HelpGroup list built in onCreate. Group ids and child ids are their
     * positions, which the list is told are stable.
     */
    private class HelpAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {

        private List<HelpGroup> groups;
        private final LayoutInflater inflater;

        HelpAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        /**
         * Keeps the caller's list reference rather than a copy, so later changes to that list
         * would show on the next redraw without any notification.
         */
        void setGroups(List<HelpGroup> groups) {
            this.groups = groups;
        }

        @Override
        public HelpChild getChild(int groupPosition, int childPosition) {
            return groups.get(groupPosition).children.get(childPosition);
        }

        /**
         * The position serves as the id. It stays valid only while the lists are not reordered,
         * which the shown code never does after setGroups.
         */
        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public View getRealChildView(int groupPosition, final int childPosition,
                                     boolean isLastChild, View convertView, ViewGroup parent) {
            final HelpChild child = getChild(groupPosition, childPosition);
            ChildViewHolder holder;
            if (convertView == null) {
                holder = new ChildViewHolder();
                convertView = inflater.inflate(R.layout.item_help_child, parent, false);
                holder.titleView = convertView.findViewById(R.id.textTitle);
                convertView.setTag(holder);
            } else {
                holder = (ChildViewHolder) convertView.getTag();
            }

            // The text is set on every call, because a recycled view still shows the previous
            // child's content.
            holder.titleView.setText(child.content);
            return convertView;
        }

        @Override
        public int getRealChildrenCount(int groupPosition) {
            return groups.get(groupPosition).children.size();
        }

        @Override
        public HelpGroup getGroup(int groupPosition) {
            return groups.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return groups.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded,
                                 View convertView, ViewGroup parent) {
            GroupViewHolder holder;
            HelpGroup group = getGroup(groupPosition);
            if (convertView == null) {
                holder = new GroupViewHolder();
                convertView = inflater.inflate(R.layout.item_help_group, parent, false);
                holder.titleView = convertView.findViewById(R.id.textTitle);
                // The divider comes from the view with the id line, in the resource class named
                // here.
                holder.divider = convertView.findViewById(com.beizi.ad.R.id.line);
                convertView.setTag(holder);
            } else {
                holder = (GroupViewHolder) convertView.getTag();
            }
            // The divider is hidden while expanded so that it does not sit between the heading and
            // its answer.
            if (isExpanded) {
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }
            holder.titleView.setText(group.title);
            // Only the level row set in onCreate is ever highlighted, and it uses the app's
            // primary colour. All other rows get the text_title colour back, which is needed for
            // recycled views.
            if (group.highlighted) {
                holder.titleView.setTextColor(AppSettings.getPrimaryColor());
            } else {
                holder.titleView.setTextColor(getResources().getColor(R.color.text_title));
            }
            // The arrow is drawn at the right of the title, pointing up when expanded and down
            // when collapsed.
            if (isExpanded) {
                holder.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrowup, 0);
            } else {
                holder.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrowdown, 0);
            }
            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

    }

    /**
     * Holds the body text of one answer row.
     */
    private static class HelpChild {
        String content;
    }

    /**
     * One heading with its title, highlight flag and answer rows. The children list is final and
     * starts empty, so it is filled by add rather than replaced.
     */
    private static class HelpGroup {
        String title;
        boolean highlighted = false;
        final List<HelpChild> children = new ArrayList<>();
    }

    /**
     * Cached references for a heading row, stored in the row view's tag.
     */
    private static class GroupViewHolder {
        TextView titleView;
        View divider;
    }

    /**
     * Cached reference for an answer row's text view, stored in the row view's tag.
     */
    private static class ChildViewHolder {
        TextView titleView;
    }

}
