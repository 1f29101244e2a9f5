/*
 * Builds two bills and runs the reject-refund validator over both, then prints the selector and
 * each bill's messages. The first bill has bill status "fail" and one failed entry; the second has
 * no fields set.
 */
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.ExtendedDataEntity;
import kd.tmc.cdm.business.validate.tradebill.TradeBillRejectRefundValidator;

public class RejectRefundExample {
    public static void main(String[] args) {
        TradeBillRejectRefundValidator validator = new TradeBillRejectRefundValidator();
        System.out.println("selector: " + validator.getSelector());
        DynamicObject passing = new DynamicObject();
        passing.set("draftbilltranstatus", "fail");
        DynamicObject entry = new DynamicObject();
        entry.set("transtatus", "fail");
        // The entry has neither the reject-refund nor the repay flag set, so
        // TradeBillHelper.canRepayOrRejectRefundDraftEntry accepts it.
        passing.getDynamicObjectCollection("entrys").add(entry);
        ExtendedDataEntity[] bills = {new ExtendedDataEntity(passing), new ExtendedDataEntity(new DynamicObject())};
        validator.validate(bills);
        for (ExtendedDataEntity bill : bills) {
            System.out.println("messages: " + validator.getErrors().get(bill));
        }
    }
}
