/*
 * Escapes backslashes and double quotes inside string values of JSON-like text using a regex. It
 * collects each value that runs from "key":" up to the first quote followed by a comma or closing
 * brace. It then replaces every occurrence of each affected value in the whole text with its
 * escaped form.
 */
package com.norvinor.core.utils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** 转义JSON字符串值中的双引号和反斜杠
 * @noinspection unused*/
public class JsonEscapeUtils {
    //匹配 "key":"value" 形式的键值对
    private static String pattern = "\\\"(.*?)\\\":\\\"(.*?)\\\"[\\,\\}]";

    public static String escapeJsonQuotes(@Nullable String content){
        if(content == null){
            return "";
        }
        Pattern r = Pattern.compile(pattern);

        Matcher m = r.matcher(content);
        Map<String,String> map = new HashMap<>();

        List<String> list = new ArrayList<>();

        while (m.find()){
            if(m.groupCount()<2){
                break;
            }
            list.add(m.group(2));
            map.put(m.group(2),m.group(1));
        }

        for(String text : list){
            if(text.contains("\"") || text.contains("\\")){

                // Backslashes are doubled first, so the backslashes added for quotes are not
                // doubled again. For example, a"b becomes a\"b.
                String newText = text.replace("\\","\\\\").replace("\"","\\\"");

                content = content.replace(text,newText);
            }
        }
        return content;
    }
}
