// Host platform stand-in.
package kd.tmc.fbp.business.validate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.entity.ExtendedDataEntity;

public abstract class AbstractTmcBizOppValidator {
    private final Map<ExtendedDataEntity, List<String>> errors = new HashMap<>();

    public List<String> getSelector() {
        return new ArrayList<>();
    }

    protected void addErrorMessage(ExtendedDataEntity dataEntity, String message) {
        errors.computeIfAbsent(dataEntity, key -> new ArrayList<>()).add(message);
    }

    public Map<ExtendedDataEntity, List<String>> getErrors() {
        return errors;
    }
}
