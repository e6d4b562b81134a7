/*
 * Maps the tool type codes, which are strings of the form "tool_x", to Chinese display names for
 * the tool cards.
 */
package com.quanenix.play.model;

public class AnswerToolInfo {

    public final static String QUCUO_CARD = "tool_f";
    public final static String FUHUO_CARD = "tool_g";
    public final static String YANSHI_CARD = "tool_a";
    public final static String MIANTI_CARD = "tool_d";
    public final static String LIFE_CARD = "tool_e";
    public final static String HUANTI_CARD = "tool_b";
    public final static String XUANTI_CARD = "tool_c";

    /**
     * Returns the name for a known code and "" for any other code, so a caller cannot tell an
     * unknown code from a code with no name. A null toolType throws NullPointerException, because
     * a switch on a String calls hashCode. Example: "tool_c" matches XUANTI_CARD and returns 选题卡.
     */
    public static String getToolName(String toolType) {
        switch (toolType) {
            case FUHUO_CARD:
                return "复活卡";
            case QUCUO_CARD:
                return "去错卡";
            case YANSHI_CARD:
                return "延时卡";
            case MIANTI_CARD:
                return "免答卡";
            case LIFE_CARD:
                return "生命卡";
            case HUANTI_CARD:
                return "换题卡";
             case XUANTI_CARD:
                 return "选题卡";
            default:
                return "";
        }
    }
}
