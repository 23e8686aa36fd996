/*
 * Parses numeric strings with Double or BigDecimal and returns formatted strings, doubles or
 * yes/no answers. It covers sums and differences, rounding to fixed decimals, ratio thresholds,
 * picking among three weight readings, short display of large counts and splitting an amount in
 * proportion to weights. Many results pass through formatNum (one decimal) or formatNums (two
 * decimals), so those patterns set the usual output shape. geometricResolution chains
 * getDoubleValues and calculateProfit and then corrects its last share; weight hands off to
 * maxWeight or minWeight. No fields exist, so no state is shared between calls.
 */
package com.android.huiyuan.helper.utils;

import com.base.library.util.StringUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MyMathUtil {

    /**
     * 提供精确的加法运算方法add。
     *
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */
    public static String add(String v1, String v2) {
        // Null or empty operands count as zero. The result keeps one decimal when either input
        // string has a dot, otherwise it is printed as an integer: "1.25" + "2" = 3.25, formatted
        // "3.2" by DecimalFormat's default half-even rounding, while "3" + "4" gives "7".
        if (v1==null||"".equals(v1)){v1="0";}
        if (v2==null||"".equals(v2)){v2="0";}
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        BigDecimal bv = b1.add(b2);
        String ret;
        if(v1.contains(".") ||v2.contains(".")){
            ret=new DecimalFormat("##0.0").format(bv.doubleValue()).toString();
        } else {
            ret=new DecimalFormat("##0").format(bv.intValue()).toString();
        }
        return ret;
    }


    /**
     * When the flag is true, both operands are truncated to integers before adding (addInt);
     * otherwise the sum gets one decimal (addDouble).
     */
    public static String add(String j, String s, boolean isZhenjian) {
        if (isZhenjian) {
            return addInt(j, s);
        } else {
            return addDouble(j, s);
        }
    }

    /**
     *
     * 减法运算
     *
     * @param j     被减数
     * @param s     减数
     * @param isInt 是否要转成int类型
     * @return 返回字符串
     */
    public static String sub(String j, String s, boolean isInt) {
        // The two branches differ in sign handling: subDouble returns the absolute difference,
        // subInt keeps the sign, so ("2","5",false) gives "3.0" but ("2","5",true) gives "-3".
        if (isInt) {
            return subInt(j, s);
        } else {
            return subDouble(j, s);
        }
    }

    public static String addDouble(String j, String s) {
        double a = 0, b = 0;

        // Null or empty becomes 0.0, and any parse failure is swallowed, leaving the operand at 0:
        // ("abc","1.26") yields "1.3".
        try {
            if (j == null)
                j = "0.0";
            if (j.equals(""))
                j = "0.0";

            a = Double.parseDouble(j);
        } catch (Exception e) {
        }
        try {
            if (s == null)
                s = "0.0";
            if (s.equals(""))
                s = "0.0";

            b = Double.parseDouble(s);
        } catch (Exception e) {
        }
        MyMathUtil util = new MyMathUtil();
        return util.formatNum("" + (a + b));
    }

    public static String subDouble(String j, String s) {

        // No null or empty guard here, so such input makes parseDouble throw.
        double a = Double.parseDouble(j);
        double b = Double.parseDouble(s);

        MyMathUtil util = new MyMathUtil();
        return util.formatNum("" + Math.abs(a - b));
    }

    public static String subInt(String j, String s) {
        // Each operand is truncated toward zero before subtracting: "5.9" - "2.1" is 5 - 2 = 3.
        int result = Double.valueOf(j).intValue() - Double.valueOf(s).intValue();
        return "" + result;
    }

    public static String addInt(String j, String s) {
        int result = Double.valueOf(j).intValue() + Double.valueOf(s).intValue();
        return "" + result;
    }

    /**
     * 斤，两改变单位，换算
     *
     * @param srcUnit 传入的重量
     * @return 除以500后保留1位小数
     */
    public String ChangeWeightUnit(String srcUnit) {

        String TwoUnit = "";

        // Example: "1234" / 500 = 2.468, shown as "2.5".
        double tmp = Double.parseDouble(srcUnit) / 500;
        TwoUnit = new DecimalFormat("##0.0").format(tmp).toString();

        return TwoUnit;
    }

    /**
     * 斤，两改变单位，换算
     *
     * @param srcUnit 传入的重量
     * @return 除以500后保留3位小数
     */
    public String UnitThreeDigit(String srcUnit) {

        String TwoUnit = "";

        double tmp = Double.parseDouble(srcUnit) / 500;
        TwoUnit = new DecimalFormat("##0.000").format(tmp).toString();

        return TwoUnit;

    }


    public static double setDefult(String number, String amount, long packcount) {
        // Takes 80% of number, divides by amount, floors, and caps the result below packcount.
        // With "100", "3" and packcount 50, 80 / 3 = 26.67 gives 26; with packcount 20 it gives
        // 19.
        double tmp = Double.parseDouble(number) * 0.8;

        tmp = tmp / Integer.parseInt(amount);

        tmp = Math.floor(tmp);

        if (tmp >= packcount) {
            tmp = packcount - 1;
        }
        return tmp;
    }

    public static double setFialAmount(double flatamount, String amount, String oldMoney) {
        // The per-split difference is rounded to two decimals as a string, then parsed back: (10,
        // "3", "0") gives 3.333…, then "3.33", then 3.33.
        double newtmp = Double.parseDouble("" + flatamount)
                - Double.parseDouble(oldMoney);
        int splitCount = Integer.parseInt(amount);
        newtmp = newtmp / splitCount;
        String nMoney = formatNums("" + newtmp);
        return Double.parseDouble(nMoney);
    }

    public static boolean isNumber2(String number) {

        // matches needs the whole string to fit, with digits on both sides of one dot: "1.5" is
        // true, "15" and ".5" are false.
        String regex = "\\d+\\.\\d+$";
        return number.matches(regex);
    }

    /**
     * 保留一位小数
     */
    public static String formatNum(String number) {
        // Null or empty gives "0.0"; otherwise rounding is half-even, so "2.25" becomes "2.2".
        String num = "0.0";
        if (number != null && !number.equals("")) {
            DecimalFormat df = new DecimalFormat("##0.0");
            num = df.format(Double.parseDouble(number));
        }
        return num;
    }

    /**
     * 四舍五入保留0位小数
     */
    public static String formatNuma(String number) {
        // Empty input returns "0.0" while other input has no decimals; half-even makes "2.5" into
        // "2" and "3.5" into "4".
        String num = "0.0";
        if (number != null && !number.equals("")) {
            DecimalFormat df = new DecimalFormat("##0");
            num = df.format(Double.parseDouble(number));
        }
        return num;
    }

    /**
     * 四舍五入保留两位小数
     */
    public static String formatNums(String number) {
        // Always two decimals: "7" becomes "7.00"; null or empty gives "0.00".
        String num = "0.00";
        if (number != null && !number.equals("")) {
            DecimalFormat df = new DecimalFormat("##0.00");
            num = df.format(Double.parseDouble(number));
        }
        return num;
    }

    public static String formatNum(int number) {
        // Pads to at least two digits: 5 becomes "05", 123 stays "123".
        DecimalFormat df = new DecimalFormat("##00");
        return df.format(number);
    }

    /**
     * True only when number / min is strictly above 200; missing input is false.
     */
    public static boolean caculeNumber(String number, String min) {
        if (number == null || number.isEmpty())
            return false;
        if (min == null || min.isEmpty())
            return false;
        double rtn = Double.parseDouble(number) / Double.parseDouble(min);
        if (rtn > 200)
            return true;
        return false;
    }

    /**
     * True only when the ratio number / min is strictly below 5.
     */
    public static boolean caculeMiaoshaSingleAmount(String number, String min) {
        if (number == null || number.isEmpty())
            return false;
        if (min == null || min.isEmpty())
            return false;
        double rtn = Double.parseDouble(number) / Double.parseDouble(min);
        if (rtn < 5)
            return true;
        return false;
    }

    /**
     * 判断两数相除的结果是否小于0.2
     */
    public static boolean caculeNumberIsMin(String count,String money) {
        if (count == null || count.isEmpty())
            return false;
        if (money == null || money.isEmpty())
            return false;
        double surplus = Double.parseDouble(count) / Double.parseDouble(money);
        if (surplus < 0.2)
            return true;

        return false;
    }

    /**
     * 计算 单个抢购红包金额，保留两位小数
     */
    public static String caculatePacketAmount(String money, String count) {
        // Missing input gives "0.00"; otherwise the quotient is two-decimal text: "10", "3" gives
        // "3.33".
        double surplus = 0;
        if (money == null || money.isEmpty())
            return "0.00";
        if (count == null || count.isEmpty())
            return "0.00";

        surplus = Double.parseDouble(money) / Double.parseDouble(count);
        return formatNums(surplus + "");
    }

    /**
     * 秒杀商品转换网络价格
     */
    public static String caculateMiaoKillAmount(String model, String price, String discount) {
        // The discount is multiplied in only when model is "3"; in every other case the price
        // comes back unformatted as given. For model "3", "20" × "0.85" gives "17.00".
        String money = "";
        if (price == null || price.isEmpty()) {
            return "0.00";
        }
        if (discount == null || discount.isEmpty())
            return price;
        if (!"3".equals(model)) {
            return price;
        }
        double dplAmount = Double.parseDouble(price) * Double.parseDouble(discount);
        money = formatNums("" + dplAmount);
        return money;
    }

    /**
     * 三个返回的数值 判断数值是不是稳定（相邻两值相差小于0.02）
     */
    public static boolean isWeightStable(String a, String b, String c) {
        double valueA = Double.parseDouble(a);
        double valueB = Double.parseDouble(b);
        double valueC = Double.parseDouble(c);
        // Only neighbours are compared, each difference strictly inside ±0.02, so 1.00, 1.015,
        // 1.03 counts as stable though a and c differ by 0.03.
        double left = valueA - valueB;
        double right = valueB - valueC;
        if (left < 0.02 && left > -0.02 && right < 0.02 && right > -0.02) {
            return true;
        } else {
            return false;

        }

    }

    /**
     * 三个返回的数值 任一数值百分位大于等于5时取最大值，否则取最小值
     */
    public static String weight(String a, String b, String c) {
        int tmp = 0;
        // value × 100 % 10 yields the hundredths digit (plus any lower fraction): "1.26" gives 126
        // % 10 = 6, which counts. One counted reading is enough to pick the maximum.
        if (Double.parseDouble(a) * 100 % 10 >= 5)
            tmp++;
        if (Double.parseDouble(b) * 100 % 10 >= 5)
            tmp++;
        if (Double.parseDouble(c) * 100 % 10 >= 5)
            tmp++;

        if (tmp > 0)

            return maxWeight(a, b, c);
        else

            return minWeight(a, b, c);


    }

    /**
     * @param number     需要格式化的数值
     * @param isMaxValue 是否用最大值格式化 若为true大于等于1000时返回999+
     */
    public static String formatNum(String number, Boolean isMaxValue) {
        StringBuffer buffer1 = new StringBuffer();
        // Input that StringUtils.isNumeric rejects returns "0" before any BigDecimal parsing.
        if (!StringUtils.isNumeric(number)) {
            return "0";
        }
        if (isMaxValue == null) {
            isMaxValue = false;
        }
        // 最大值
        BigDecimal maxValue = new BigDecimal("1000");
        // 万
        BigDecimal bt2 = new BigDecimal("10000");
        // 亿
        BigDecimal bt3 = new BigDecimal("100000000");

        BigDecimal bt1 = new BigDecimal(number);
        // In max-value mode, 1000 and above become "999+", and smaller values return the original
        // string untouched.
        if (isMaxValue) {
            // 前者大于或等于后者
            if (bt1.compareTo(maxValue) == 0 || bt1.compareTo(maxValue) == 1) {
                return "999+";
            } else {
                return number;
            }
        }

        BigDecimal mBigDecimal = null;
        String unit = "";
        // 小于万
        if (bt1.compareTo(bt2) == -1) {
            buffer1.append(bt1.toString());
        } else if ((bt1.compareTo(bt2) == 0 && bt1.compareTo(bt2) == 1) || bt1.compareTo(bt3) == -1) {// 大于等于一万
            // 小于亿
            mBigDecimal = bt1.divide(bt2);
            unit = "万";
        }else if(bt1.compareTo(bt3) == 0 || bt1.compareTo(bt3) == 1) {// 大于等于亿
            // Dividing a BigDecimal by a power of ten always terminates, so the divide calls here
            // and above need no rounding mode.
            mBigDecimal = bt1.divide(bt3);
            unit = "亿";
        }else {
            buffer1.append("");
        }

        if (mBigDecimal != null) {
            // Only the first decimal is kept, and it is dropped when it is 0: 12345 / 10000 =
            // 1.2345 gives "1.2" plus the unit; 10050 gives 1.005 and so "1" plus the unit.
            String bstr = mBigDecimal.toString();
            int pointIndex = bstr.indexOf(".");
            if (pointIndex == -1) {
                buffer1.append(bstr);
                buffer1.append(unit);
            } else {
                String str2 = bstr.substring(pointIndex + 1, pointIndex + 2);
                if (!str2.equals("0")) {
                    buffer1.append(bstr.substring(0, pointIndex + 2));
                    buffer1.append(unit);
                } else {
                    buffer1.append(bstr.substring(0, pointIndex));
                    buffer1.append(unit);
                }
            }

        }
        if (buffer1.length() == 0) {
            return "0";
        } else {
            return buffer1.toString();
        }
    }

    public static String maxWeight(String a, String b, String c) {
        String max;

        // On ties the later argument wins for a and b (b is kept), but c replaces the current pick
        // only if strictly greater; minWeight behaves the same way.
        if (Double.parseDouble(a) > Double.parseDouble(b)) {
            max = a;

        } else {

            max = b;


        }
        if (Double.parseDouble(c) > Double.parseDouble(max)) {
            return c;
        } else
            return max;
    }

    public static String minWeight(String a, String b, String c) {
        String min;
        if (Double.parseDouble(a) < Double.parseDouble(b)) {
            min = a;

        } else {

            min = b;


        }
        if (Double.parseDouble(c) < Double.parseDouble(min))
            return c;
        else
            return min;
    }


    public static String formatInt(String number) {

        String num = "0";
        if (number != null && !number.equals("")) {
            DecimalFormat df = new DecimalFormat("##0");
            // Integer.parseInt throws on decimal text; "007" becomes "7".
            num = df.format(Integer.parseInt(number));
        }
        return num;
    }


    public static String format(String value, boolean isZhenjian) {

        if (isZhenjian) {
            // True truncates toward zero ("3.9" becomes "3"); false gives one decimal.
            return "" + Double.valueOf(value).intValue();
        } else {
            MyMathUtil myMathUtil = new MyMathUtil();
            return myMathUtil.formatNum(value);
        }
    }

    public static String negativeTo0(String a) {
        // Non-negative input is returned as the same string, not reformatted.
        return Double.parseDouble(a) < 0 ? "0" : a;
    }

    public static boolean isBetween(String a, String min, String max) {
        double value = Double.parseDouble(a);
        double minN = Double.parseDouble(min);
        double maxN = Double.parseDouble(max);
        // Returns true when a lies outside [min, max]; the bounds themselves count as inside, so
        // ("5","1","5") is false.
        if (value > maxN || value < minN) {
            return true;
        } else {
            return false;
        }
    }

    public static Double getDoubleValues(String value) {
        return Double.parseDouble(value);
    }

    public static String calculateProfit(double totalAmount) {
        // Floors to one decimal: 3.79 becomes 3.7, and -1.25 becomes -1.3.
        double packetAmount = Math.floor(totalAmount * 10) / 10;
        return Double.toString(packetAmount);
    }

    public static String calculateNumber(String number) {
        BigDecimal bDecimal = new BigDecimal(number);
        // HALF_UP rounds ties away from zero: "2.5" becomes "3", "-2.5" becomes "-3".
        BigDecimal score = bDecimal.setScale(0, BigDecimal.ROUND_HALF_UP);
        return score.toString();
    }

    public static String subZeroAndDot(String s) {
        // Acts only when a dot appears after the first character: "12.500" becomes "12.5", "3.0"
        // becomes "3", while "100" and ".50" are left alone.
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }

    public static List<String> geometricResolution(List<String> weightList, String amount) {
        List<String> amountList = new ArrayList<String>();
        Double totalAmount = MyMathUtil.getDoubleValues(amount);
        Double countAmount = 0.0;
        Double tempAmount = 0.0;
        Double resAmount = 0.0;
        // Sums all weights so each share below is weight / sum × amount, floored to one decimal,
        // with 0.1 as the lowest share.
        for (int i = 0; i < weightList.size(); i++) {
            Double tAmount = MyMathUtil.getDoubleValues(weightList.get(i));
            countAmount = countAmount + tAmount;
        }
        for (int i = 0; i < weightList.size(); i++) {
            double result=MyMathUtil.getDoubleValues(weightList.get(i))/countAmount*totalAmount;
            String mAmount = calculateProfit(result);
            if(Double.parseDouble(mAmount)==0.0){
                mAmount = "0.1";//最小值给个最小金额 0.1
            }
            amountList.add(mAmount);
        }
        for (int i = 0; i < amountList.size(); i++) {
            Double aAmount = MyMathUtil.getDoubleValues(amountList.get(i));
            tempAmount = tempAmount + aAmount;
        }

        // The rounding remainder, kept to two decimals, goes to the last share. With weights 1, 1,
        // 1 and "10", each share is 3.3, the remainder 0.10, and the last entry becomes the Double
        // 3.3 + 0.1 written by toString. Raised 0.1 shares can make the remainder negative.
        resAmount = Double.parseDouble((String.format("%.2f",(totalAmount-tempAmount))));
        if(amountList.size()>0) {
            tempAmount = MyMathUtil.getDoubleValues(amountList.get(amountList.size() - 1)) + resAmount;//最后一位修正
            // Only the last index is touched: it is removed and re-added, so the corrected value
            // stays last. An empty list comes back empty.
            for (int i = 0; i < amountList.size(); i++) {
                if (i == amountList.size()-1) {
                    String mAmount = amountList.get(i);
                    String newAount = tempAmount.toString();
                    amountList.remove(i);
                    amountList.add(newAount);

                }
            }
        }
        return amountList;

    }
    public static String getPrettyNumber(String number) {
        // Plain-string form drops trailing zeros without exponent notation: "2.50" becomes "2.5"
        // and "100" stays "100"; a "0.0" result is mapped to "0".
        String pretty = BigDecimal.valueOf(Double.parseDouble(number)).stripTrailingZeros()
                .toPlainString();
        return pretty.equals("0.0") ? "0" : pretty;
    }



    public int changeNumber(int count,int updown){
        // Mode 1 increments a non-negative count and mode 2 decrements a positive one; every other
        // case returns 0, such as decrementing 0.
        if(updown == 1 && count>=0){//加
            return count+1;
        }else if(updown == 2 && count>0){//减
            return count-1;
        }
        return 0;
    }

    public double changeWeight(double weight,int updown){
        // Splits the weight into its integer and fractional parts, then bumps the integer to the
        // next whole number as the upper cap. Only weights with a positive fraction move by 0.1:
        // 2.3 goes up to 2.4 (never past 3) or down to 2.2 (never below 2). Whole numbers and
        // other modes are returned unchanged.
        int zhengshu = (int)weight;
        double xiaoshu =  (weight*10-zhengshu*10)/10;
        zhengshu = zhengshu+1;
        if(xiaoshu>0){
            if(updown == 1){//加
                if((zhengshu-1+(xiaoshu+0.1))>zhengshu){
                    return  zhengshu;
                }else {
                    return zhengshu-1+(xiaoshu+0.1);
                }
            }else if(updown == 2){ //减
                if((xiaoshu-0.1+(zhengshu-1))<zhengshu-1){
                    return  zhengshu-1;
                }else {
                    return xiaoshu-0.1+(zhengshu-1);
                }
            }
        }

        return weight;

    }




}
