/*
 * Checks that the validator's selector holds ten fields. Also checks that validation flags only
 * the bill that breaks its rules, adding one message for each broken rule.
 */
package kd.tmc.cdm.business.validate.tradebill;

import static org.junit.Assert.assertEquals;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.ExtendedDataEntity;
import org.junit.Test;

public class TradeBillRejectRefundValidatorTest {
    /**
     * JUnit creates a fresh instance for each test method, so errors collected in one test never
     * reach another.
     */
    private final TradeBillRejectRefundValidator validator = new TradeBillRejectRefundValidator();

    @Test
    public void getSelectorAddsTenFields() {
        assertEquals(10, validator.getSelector().size());
    }

    @Test
    public void validateAddsOneMessagePerBrokenRule() {
        // The first bill has status processing and one unflagged failed entry, which
        // TradeBillHelper accepts. The second has status success, and each of its entries is
        // either not failed or already flagged.
        ExtendedDataEntity[] bills = {bill("processing", "entryisrepay", "fail"), bill("success", "success", "entryisrejectrefund", "entryisrepay")};
        bills[1].getDataEntity().set("isdrawfail", true);
        bills[1].getDataEntity().set("source", "cdm-draftallocate");
        validator.validate(bills);
        // Only the second bill appears in the error map; the first raises nothing.
        assertEquals(1, validator.getErrors().size());
        assertEquals(4, validator.getErrors().get(bills[1]).size());
    }

    /**
     * Each argument is either an entry status or a flag name starting with "entry". For example,
     * "entryisrepay" gives transtatus "fail" with entryisrepay set true, while "success" gives
     * transtatus "success".
     */
    private static ExtendedDataEntity bill(String tranStatus, String... entries) {
        DynamicObject bill = new DynamicObject();
        bill.set("draftbilltranstatus", tranStatus);
        for (String statusOrFlag : entries) {
            DynamicObject entry = new DynamicObject();
            entry.set("transtatus", statusOrFlag.startsWith("entry") ? "fail" : statusOrFlag);
            // A plain status is also stored as a true-valued key; none of the shown predicates
            // read that key.
            entry.set(statusOrFlag, true);
            bill.getDynamicObjectCollection("entrys").add(entry);
        }
        return new ExtendedDataEntity(bill);
    }
}
