/*
 * Checks trade bills before the reject-refund operation, collecting error messages per bill
 * instead of throwing. getSelector adds the header and entry fields that validate reads. validate
 * runs four independent checks on each bill: the bill's trade status, the draw-fail flag, its
 * entries' eligibility, and its source.
 */
package kd.tmc.cdm.business.validate.tradebill;

import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.exception.KDBizException;
import kd.tmc.cdm.common.helper.TradeBillHelper;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;

import org.apache.commons.lang3.StringUtils;

public class TradeBillRejectRefundValidator extends AbstractTmcBizOppValidator {
    @Override
    public List<String> getSelector() {
        // Extends the parent's field list with the header and entry-level fields this validator's
        // checks use.
        List<String> selector = super.getSelector();
        selector.add("draftbilltranstatus");
        selector.add("isrepay");
        selector.add("source");
        selector.add("isrejectrefund");
        selector.add("entrys");
        selector.add("transtatus");
        selector.add("isdrawfail");
        selector.add("entrys.transtatus");
        selector.add("entrys.entryisrejectrefund");
        selector.add("entrys.entryisrepay");
        return selector;
    }

    public void validate(ExtendedDataEntity[] dataEntity) throws KDBizException {
        // No check returns early, so one bill can collect up to four error messages.
        for (ExtendedDataEntity data : dataEntity) {
            DynamicObject tradeBill = data.getDataEntity();
            String tranStatus = tradeBill.getString("draftbilltranstatus");
            // The helper decides which draft-bill trade statuses are eligible; a failing status
            // adds an error but checking continues.
            if (!TradeBillHelper.canRepayOrRejectRefundTranStatus(tranStatus)) {
                addErrorMessage(data, ResManager.loadKDString("仅允许操作票据交易状态是“交易失败”、“电票处理中”或“部分成功”的数据。", "TradeBillRejectRefundValidator_0", "tmc-cdm-business"));
            }
            boolean isdrawfail = tradeBill.getBoolean("isdrawfail");
            if (isdrawfail) {
                addErrorMessage(data, ResManager.loadKDString("确认失败的业务处理单不能操作拒收退票。", "TradeBillRejectRefundValidator_6", "tmc-cdm-business"));
            }

            DynamicObjectCollection entries = tradeBill.getDynamicObjectCollection("entrys");
            // The bill passes if at least one entry qualifies; an empty entry collection makes
            // anyMatch false, which adds the error.
            boolean validateEntryTranStatus = entries.stream().anyMatch(TradeBillHelper::canRepayOrRejectRefundDraftEntry);
            if (!validateEntryTranStatus) {
                addErrorMessage(data, ResManager.loadKDString("仅允许操作票据状态是“交易失败”的并且没有发生 “拒收退票”或 “失败重付”的数据。", "TradeBillRejectRefundValidator_1", "tmc-cdm-business"));
            }
            String source = tradeBill.getString("source");
            // StringUtils.equals handles null, so a bill with no source passes this check.
            if (StringUtils.equals(source, "cdm-draftallocate")) {
                addErrorMessage(data, ResManager.loadKDString("业务处理单来源是票据调度，不能操作拒收退票", "TradeBillRejectRefundValidator_4", "tmc-cdm-business"));
            }
        }
    }
}
