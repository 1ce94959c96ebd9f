/*
 * Each endpoint string is one of two base paths joined with a method name when the class
 * initialises, so changing a base moves every endpoint under it.
 */
package com.belroren.wuwei.base;

/**
 * Server addresses of the electricity analysis and the medicament warehouse.
 */
public class Constants {
    /**
     * The hosts of both bases start with the prefix that MyApplication.addSession checks, so
     * setting wuwei.server redirects all of these requests.
     */
    private static final String ELECTRICITY = "http://203.0.113.1:18080/sc/applet/appletElectricity/";
    /**
     * This base serves the in, out and inventory sections below; only the electricity pair uses
     * the other one.
     */
    private static final String AGENTIA = "http://203.0.113.16:18080/sc/applet/agentiaWarehouse/";

    //用电分析
    public static final String electricityYear = ELECTRICITY + "getElectricityYear";
    public static final String electricityAnalysis = ELECTRICITY + "getElectricityAnalysis";

    //药剂入库
    public static final String addAgentiaIn = AGENTIA + "addAgentiaIn";
    public static final String getAppletAgentiaInSubmit = AGENTIA + "getAppletAgentiaInSubmit";
    public static final String getAppletAgentiaInApproval = AGENTIA + "getAppletAgentiaInApproval";
    public static final String getAppletAgentiaInDetails = AGENTIA + "getAppletAgentiaInDetails";
    public static final String appletAgentiaInApprovalOperation = AGENTIA + "appletAgentiaInApprovalOperation";
    public static final String getAppletAgentiaInCancel = AGENTIA + "getAppletAgentiaInCancel";

    //药剂出库
    public static final String addAppletAgentiaOut = AGENTIA + "addAppletAgentiaOut";
    public static final String getAppletAgentiaOutPage = AGENTIA + "getAppletAgentiaOutPage";
    public static final String AppletAgentiaOutApproval = AGENTIA + "appletAgentiaOutApproval";
    public static final String getAppletAgentiaOutDetails = AGENTIA + "getAppletAgentiaOutDetails";
    public static final String AppletAgentiaOutApprovalOperation = AGENTIA + "appletAgentiaOutApprovalOperation";
    public static final String getAppletAgentiaOutCancel = AGENTIA + "getAppletAgentiaOutCancel";

    //药剂库存
    public static final String getAppletAgentiaInventory = AGENTIA + "getAppletAgentiaInventory";
}
