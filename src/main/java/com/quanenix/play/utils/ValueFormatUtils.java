/*
 * Small value helpers: membership tests on int arrays and strings, null-safe list and string
 * checks, and formatting an integer amount in hundredths of a yuan as a ¥ string.
 */
package com.quanenix.play.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.util.List;

public class ValueFormatUtils {

    /**
     * 查找整数
     */
    public static boolean containsInt(int[] array, int value) {
        if (array == null || array.length == 0) {
            return false;
        }
        boolean result = false;
        for (int i : array) {
            if (i == value) {
                result = true;
                break;
            }
        }
        return result;
    }

    public static boolean isEmptyList(List<?> list) {
        if (list != null) {
            return list.isEmpty();
        }
        return true;
    }

    /**
     * 查找字符串
     */
    public static boolean equalsAny(String data, String... list) {
        boolean result = false;
        for (String item : list) {
            // TextUtils.equals treats two nulls as equal, so null data matches a null entry.
            if (TextUtils.equals(data, item)) {
                result = true;
                break;
            }
        }
        return result;
    }

    public static String formatMoney(int money) {
        String returnMoney = null;
        String unit = "";
        // Amounts of at least 1,000,000 switch to 万 with one decimal. 12,345,678 becomes 123,456
        // after integer division by 100, then 12.3456, printed as "¥12.3万".
        if (money >= 1000 * 1000) {
            DecimalFormat decimalFormat = new DecimalFormat("#.0");
            returnMoney = decimalFormat.format(money / 100 / 10000.0);
            unit = "万";
            returnMoney = "¥" + returnMoney + unit;
            return returnMoney;
        }

        String moneyStr = String.valueOf(money);
        boolean negative = false;
        if (moneyStr.charAt(0) == '-') {
            moneyStr = moneyStr.substring(1);
            negative = true;
        }
        StringBuffer sb = new StringBuffer();

        // Short values are padded to two decimals: 1 gives "¥0.01" and 10 gives "¥0.10". -5 gives
        // "¥-0.05" because the sign was removed above and is added back at the end.
        if (moneyStr.length() == 1) {//比如1，显示0.01
            sb.append("0.0");
            sb.append(moneyStr);
        } else if (moneyStr.length() == 2) {//比如10，显示0.10
            sb.append("0.");
            sb.append(moneyStr);
        } else {
            String head = moneyStr.substring(0, moneyStr.length() - 2);
            int len = head.length();
            // The integer part is copied from its last digit backwards, with a comma before every
            // fourth digit, then reversed. Head "1234" builds "432,1", which reverses to "1,234",
            // so 123456 gives "¥1,234.56".
            for (int i = 1; i <= len; i++) {
                if ((i - 1) % 3 == 0 && i != 1) {
                    sb.append(",");
                }
                sb.append(head.substring(len - i, len - i + 1));
            }
            sb.reverse().append(".").append(moneyStr.substring(moneyStr.length() - 2));
        }
        String finalStr;
        if (negative) {
            finalStr = "¥-" + sb.toString();
        } else {
            finalStr = "¥" + sb.toString();
        }
        return finalStr;
    }

    public static String nullToEmpty(String v) {
        return v == null ? "" : v;
    }

}
