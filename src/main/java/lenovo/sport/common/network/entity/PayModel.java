/*
 * Holds the details of one payment in a single shared instance: the payment type, the selected
 * dial and the order number. Callers get it through getInstance and fill it with setDialPay.
 */
package lenovo.sport.common.network.entity;

import lenovo.sport.common.network.entity.device.DialModel;

/**
 * 款项
 */
public class PayModel {

    private String payType;
    public String orderNo;
    public static final String PAYTYPE_DIAL = "DIAL";
    public static final String PAYTYPE_VIP = "VIP";
    public static final String PAYTYPE_Guardian = "GUARDIAN";


    public DialModel dialModel;


    /**
     * Only one instance exists for the whole process, so whatever is stored here is seen by every
     * caller until it is overwritten.
     */
    private static PayModel instance;

    /**
     * 单例
     */
    public static synchronized PayModel getInstance() {
        // The method is synchronized, so concurrent first calls still create only one object.
        if (instance == null) {
            instance = new PayModel();
        }
        return instance;
    }

    public void setDialPay(String payType,DialModel dialModel){
        this.payType=payType;
        this.dialModel=dialModel;
        // A new selection starts with no order number. orderNo stays null until some code assigns
        // the public field directly.
        this.orderNo = null;
    }

    public DialModel getDialModel() {
        return dialModel;
    }

    public void setDialModel(DialModel dialModel) {
        this.dialModel = dialModel;
    }

    public String getPayType() {
        return payType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getPayDialId(){
        // With no dial set this returns 0, so callers cannot tell that case apart from a dial
        // whose id is 0.
        return dialModel!=null?dialModel.getId():0;
    }
}
