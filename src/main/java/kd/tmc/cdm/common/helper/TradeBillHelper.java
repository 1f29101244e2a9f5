/*
 * Static predicates on transfer status. A bill status passes when it is fail, processing or
 * partsuccess. A draft entry passes only when it has failed and carries neither flag.
 */
package kd.tmc.cdm.common.helper;

import java.util.Arrays;

import kd.bos.dataentity.entity.DynamicObject;

public class TradeBillHelper {
    public static boolean canRepayOrRejectRefundTranStatus(String tranStatus) {
        // A null status gives false, since the list holds no null.
        return Arrays.asList("fail", "processing", "partsuccess").contains(tranStatus);
    }

    public static boolean canRepayOrRejectRefundDraftEntry(DynamicObject entry) {
        return "fail".equals(entry.getString("transtatus")) && !entry.getBoolean("entryisrejectrefund") && !entry.getBoolean("entryisrepay");
    }
}
