/*
 * Sample screen that inflates its layout through view binding and shows a fixed Chinese passage in
 * its text view.
 */
package com.norvinor.core.sample

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.norvinor.core.databinding.ActivityTextSampleBinding

class TextSampleActivity : AppCompatActivity(){
    /**
     * A single long string joined from literal pieces; the three newlines inside it split it into
     * four paragraphs, mixing Chinese with Latin words.
     */
    private val text = "Localizations widget用于加载和查找包含本地化值的集合的对象。应用程序通过Localizations.of(context,type)来引用这些对象。 " +
            "如果设备的区域设置发生更改，则Localizations widget会自动加载新区域设置的值，然后重新构建使用它们的widget。 " +
            "发生这种情况是因为Localizations像InheritedWidget一样工作 " +
            "。 当build函数引用了继承的widget时，会创建对继承的widget的隐式依赖关系。当继承的widget发生更改（Localizations widget的区域设置发生更改时），将重建其依赖的上下文。\n" +
            "本地化值由Localizations widget的 LocalizationsDelegates 列表加载 " +
            "。 每个委托必须定义一个异步load() " +
            "方法，以生成封装了一系列本地化值的对象。通常这些对象为每个本地化值定义一个方法。\n" +
            "在大型应用程序中，不同的模块或软件包可能会与自己的本地化捆绑在一起。 " +
            "这就是Localizations widget管理对象表的原因，每个LocalizationsDelegate都有一个(对象表)。 " +
            "要检索由LocalizationsDelegateload方法之一产生的对象，可以指定一个BuildContext和对象的类型。\n" +
            "例如，Material Component widgets的本地化字符串由MaterialLocalizations类定义。 " +
            "此类的实例由MaterialApp类提供的LocalizationDelegate创建。 它们可以通过Localizations.of被获取到："

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityTextSampleBinding.inflate(layoutInflater)
        // setContentView gets binding.root, so the view shown is the same one whose textView is
        // filled next.
        setContentView(binding.root)
        binding.textView.text =text

    }
}
