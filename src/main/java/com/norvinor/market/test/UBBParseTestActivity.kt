/*
 * Feeds two fixed strings to setUbbContent on two text views. This runs in onResume, not onCreate,
 * so the content is parsed and set again every time the activity comes back to the foreground.
 */
package com.norvinor.market.test

import com.norvinor.market.databinding.TestActivityUbbParseBinding
import com.norvinor.market.util.ui.activity.BaseBindingActivity

internal class UBBParseTestActivity : BaseBindingActivity<TestActivityUbbParseBinding>() {
    override fun onResume() {
        super.onResume()
        // Plain text with no bracket tags anywhere in it.
        mBinding!!.textView1
            .setUbbContent("我是冲着积分来的有人说我水经验，我上去就是一巴掌，你特么的不是废话吗，不水怎么升级以前不懂，看帖总是不回。一直没升级和增加经验，现在我明白了。反正回帖15字就可以升级，还可以赚经验。升级又需要经验，于是我把这句话复制下来。遇贴就发？试试能加经验不")
        mBinding!!.textView2
            .setUbbContent("[align=left]shark\u4e00\u4e0b\ud83d\ude00\ud83d\ude00\ud83d\ude00\ud83d\ude00\ud83d\ude01\ud83d\ude01\ud83d\ude01\ud83d\ude02\ud83d\ude02\ud83d\ude03\ud83d\ude03\ud83d\ude0a\ud83d\ude0a\ud83d\ude07\ud83d\ude06\ud83d\ude06\ud83d\ude05\ud83d\ude0e\ud83d\ude0d\ud83d\ude0d\ud83d\ude18\ud83d\ude17\ud83d\ude17\ud83d\ude17\u8d85\u7ea7\u739b\u4e3d\u4e9a\u51ef\u5566\u5566\u961f\u4f0d\u4f70\u770b\u770b\u5427\u53f0\u6e7e\u4eba\u4eec\u7684\u4eba\u4eec\u7684\u4eba\u4eec\u7684\u4eba[storey number='2']\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8[/storey][/align][align=left][Topic id='19536' emotion='']\u7248\u4e3b\u62db\u52df\u8fdb\u884c\u4e2d\uff01\u6709\u56e2\u961f\u7684\u4e0d\u80fd\u505a\u7248\u4e3b \uff01[/Topic][/align][align=left]\ud83d\ude07\ud83d\ude07\ud83d\ude07\ud83d\ude07\ud83d\ude07\ud83d\ude07\ud83d\ude07\ud83d\ude07\ud83d\ude00\ud83d\ude00\ud83d\ude00\ud83d\ude00\ud83d\ude00\ud83d\ude00\ud83d\ude00[/align][align=left][Topic id='21662' emotion='']\u95f2\u804a\u7248\u5757 \u73b0\u884c\u7248\u89c4[/Topic][/align][align=left][url=http://fftt]\u94fe\u63a5[/url][/align]")
    }
}
