/*
 * Handles large amounts written as a number followed by an optional unit character, where each
 * unit counts as 10000 times the one before it. parseAmount and unitIndex split an amount into a
 * float and a unit index. The results are combined and rebuilt as an amount string plus unitName.
 * A separate helper checks whether a date-time string is more than 30 minutes old.
 */
package app.game;

import android.annotation.SuppressLint;

import com.norvinor.core.utils.AppLogger;
import com.norvinor.market.util.DateUtils;

/**
 * 超大数处理工具类
 */
public class NumberUnits {

    /**
     * Order matters here: a character's position is its unit index. Index -1 elsewhere means no
     * unit.
     */
    private static String units = "万亿兆京垓秭";

    /**
     * 判断超大数的大小关系
     *
     * @param num1 比较数1
     * @param num2 比较数2
     * @return 大于或等于[true],小于[false]
     */
    public static boolean isGreater(String num1, String num2) {
        // Example: "12000" against "2万" normalizes to 1.2 at index 0 versus 2 at index 0, so the
        // result is false.
        int units1 = unitIndex(num1);
        int units2 = unitIndex(num2);
        float amount1 = parseAmount(num1);
        float amount2 = parseAmount(num2);
        // Unitless amounts of 10000 or more are expressed in the first unit before comparing.
        if(units1 == -1 && amount1 >= 10000f){
            units1 = 0;
            amount1 = amount1 / 10000f;
        }
        if(units2 == -1 && amount2 >= 10000f){
            units2 = 0;
            amount2 = amount2 / 10000f;
        }
        // A higher unit index wins whatever the amounts are. Amounts are compared only within the
        // same unit, and equal amounts count as greater.
        if(units1 > units2){
            return true;
        }else if(units1 < units2){
            return false;
        }else {
            if(amount1>amount2){
                return true;
            }else if(amount1<amount2){
                return false;
            }else {
                //相等
                return true;
            }
        }
    }

    /**
     *添加超大数值
     * @param num1 被添加的数
     * @param num2 添加到num1中的数
     * @param multiple num2的倍数
     * @return addAmounts[0]=Amount,addAmounts[1]=Unit
     */
    public static String[] addAmounts(String num1, String num2, int multiple) {
        // Both slots start empty and are always filled. Amounts come from float-to-string
        // conversion, so whole values look like "11.0".
        String[] addAmounts = new String[]{"", ""};
        int units1 = unitIndex(num1);
        int units2 = unitIndex(num2);
        float amount1 = parseAmount(num1);
        float amount2 = parseAmount(num2);
        final float bonus = 10000f;
        if (units1 == units2) {
            float scaled = amount1 + amount2 * multiple;
            // Unitless sums under 100000 stay unitless. For example, "50000" plus "30000" times 1
            // gives "80000.0" with an empty unit.
            if (scaled < 10 * bonus && units1 == -1) {
                addAmounts[0] = scaled + "";
                addAmounts[1] = "";
            } else if (scaled > bonus) {
                addAmounts[0] = (scaled / bonus) + "";
                addAmounts[1] = unitName(units1 + 1);
            } else {
                addAmounts[0] = scaled + "";
                if (units1 == -1) {
                    addAmounts[1] = "";
                } else {
                    addAmounts[1] = unitName(units1);
                }
            }
        } else if (units1 > units2) {
            // Only adjacent units are merged, with num2 scaled down by 10000, so "2亿" plus "5000万"
            // gives 2.5 and "亿". With a wider gap, num1's amount is returned unchanged.
            if (units1 - units2 == 1) {
                float scaled = amount1 + (amount2 * multiple) / 10000f;
                if (scaled > bonus) {
                    units1++;
                    addAmounts[0] = (scaled / bonus) + "";
                } else {
                    addAmounts[0] = scaled + "";
                }
            } else {
                addAmounts[0] = amount1 + "";
            }
            addAmounts[1] = unitName(units1);
        } else {
            // Here num2 has the higher unit. When the gap is wider than one unit, num1 is left out
            // and only num2 times multiple is kept.
            if (units2 - units1 == 1) {
                float scaled = amount2 * multiple + amount1 / 10000f;
                if (scaled > bonus) {
                    units2++;
                    addAmounts[0] = (scaled / bonus) + "";
                } else {
                    addAmounts[0] = scaled + "";
                }
            } else {
                float scaled = amount2 * multiple;
                if (scaled > bonus) {
                    units2++;
                    addAmounts[0] = (scaled / bonus) + "";
                } else {
                    addAmounts[0] = scaled + "";
                }
            }
            addAmounts[1] = unitName(units2);
        }
        return addAmounts;
    }

    /**
     * 超大数转浮点数
     *
     * @param num 超大数字符串
     * @return 去除单位后的数[731万-->731]
     */
    public static float parseAmount(String num) {
        // num must be non-empty, since substring takes its last character. "731万" yields 731.0,
        // and "731" yields 731.0 as well.
        String unit = num.substring(num.length() - 1);
        float amount;
        if (units.contains(unit)) {
            amount = Float.parseFloat(num.substring(0, num.length() - 1));
        } else {
            amount = Float.parseFloat(num);
        }
        return amount;
    }


    /**
     * 超大数乘法运算
     *
     * @param num      超大数（a）
     * @param multiple 因子（b）
     * @return 数组结构[字符串表示的数值的结果,单位]
     */
    @SuppressLint("DefaultLocale")
    public static String[] multiplyAmount(String num, int multiple) {
        String[] results = new String[]{"", ""};
        int unitBefore = unitIndex(num);
        float amountBefore = parseAmount(num);
        float amountAfter = amountBefore * multiple;
        int unitAfter;
        // Moves up at most one unit: "800万" times 20 is 16000, giving "1.6" and "亿".
        if (amountAfter > 10000f) {
            unitAfter = unitBefore + 1;
            amountAfter = amountAfter / 10000f;
        } else {
            unitAfter = unitBefore;
        }
        // Keeps one decimal place, formatted with the default locale.
        results[0] = String.format("%.1f", amountAfter);
        results[1] = unitName(unitAfter);
        return results;
    }

    /**
     * 获取字符串对应的单位的index
     *
     * @param amount 超大数字符串
     * @return 单位在集合中的index
     */
    public static int unitIndex(String amount) {
        String unit = amount.substring(amount.length() - 1);
        int index;
        if (units.contains(unit)) {
            index = units.indexOf(unit);
        } else {
            index = -1;
        }
        return index;
    }

    /**
     * 获取字符串对应的单位
     *
     * @param amount 超大数字符串
     * @return 单位
     */
    public static String unitOf(String amount) {
        String unit = amount.substring(amount.length() - 1);
        if (units.contains(unit)) {
            return unit;
        } else {
            return "";
        }
    }

    /**
     * 获取对应索引的单位名称
     *
     * @param index 单位索引
     * @return 单位名称
     */
    public static String unitName(int index) {
        if (index == -1) {
            return "";
        }
        // Indexes past the end are capped at the last unit, so an overflowing amount keeps that
        // unit instead of throwing.
        if (index > units.length() - 1) {
            return "秭";
        }
        return units.substring(index, index + 1);
    }


    /**
     * 判断距上次时间是否已超过30分钟
     *
     * @param lastTime 上次刷新时间
     * @return 是否过时间
     */
    public static boolean isTimeExpired(String lastTime) {
        long d1 = DateUtils.parseDateTime(lastTime);
        long d2 = System.currentTimeMillis();
        // The limit is 30*60*1000 = 1,800,000 ms. Exactly 30 minutes still counts as not expired.
        boolean isOut = d2 - d1 > 30 * 60 * 1000;
        AppLogger.info("lastTime=" + lastTime + "  isOutTime=" + isOut);
        return isOut;
    }


}
