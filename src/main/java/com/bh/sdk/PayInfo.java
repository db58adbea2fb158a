/*
 * Mutable holder for one payment request's fields, all kept as strings with no checks on format.
 */
package com.bh.sdk;

public class PayInfo
{
    public String getRoleId()
    {
        return roleId;
    }

    public String getAmount()
    {
        return amount;
    }
   
    public String getOrderId() {
        return orderId;
    }
    public String getProductId(){
        return productId;
    }
    public String getExtraData()
    {
        return extraData;
    }
   
    public void setRoleId(String roleId)
    {
        this.roleId = roleId;
    }
    
    public void setAmount(String amount)
    {
        this.amount = amount;
    }
   
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setExtraData(String extraData)
    {
        this.extraData = extraData;
    }
   
    public PayInfo()
    {
    }
   
    /**
     * productId and roleId stay null; the extraData passed here replaces the "" default and may
     * itself be null.
     */
    public PayInfo(String amount, String orderId, String extraData)
    {
        super();
        this.amount = amount;
        this.orderId = orderId;
        this.extraData = extraData;
    }


    private String amount; //扣款点数
    private String orderId; //订单号
    /**
     * Empty rather than null only when the no-argument constructor is used and no setter runs.
     */
    private String extraData = ""; //额外参数

    private String productId; //产品ID

    private String roleId; //游戏角色的唯一标识
}
