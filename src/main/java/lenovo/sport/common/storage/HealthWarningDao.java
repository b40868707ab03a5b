/*
 * Stores a single HealthWarningModel in CacheManager under one key and reads it back on each call.
 * openState reports the stored state, or 0 when nothing is stored. saveHealthWarningInfo merges
 * eleven fields of an incoming model into the stored record rather than replacing it, so any other
 * fields of the stored record keep their values.
 */
package lenovo.sport.common.storage;

import lenovo.sport.common.network.entity.healthwarning.HealthWarningModel;

public class HealthWarningDao {


    private static final String CACHE_KEY = "cache_heal_warning";


    public static HealthWarningModel getHealthWarningModel(){
        return CacheManager.INSTANCE.getData(CACHE_KEY,HealthWarningModel.class);
    }


    /**
     * With no stored record this returns 0 instead of failing, so callers always get an int.
     */
    public static int openState(){
        HealthWarningModel model = getHealthWarningModel();
        if (model==null){
            return 0;
        }else {
            return model.getState();
        }
    }

    public static void saveHealthWarning(HealthWarningModel model){
        // Deletes the key before writing, whereas editHealthWarning writes over it directly.
        removeHealthWarning();
        CacheManager.INSTANCE.saveData(CACHE_KEY,model);
    }

    public static void editHealthWarning(HealthWarningModel model){
        CacheManager.INSTANCE.saveData(CACHE_KEY,model);
    }


    public static HealthWarningModel saveHealthWarningInfo(HealthWarningModel model){
        // With nothing stored, the argument is saved and returned as it is. Otherwise the eleven
        // fields below overwrite the stored record, and the stored object is returned rather than
        // the argument.
        HealthWarningModel healthWarningModel = getHealthWarningModel();
        if (healthWarningModel==null){
            saveHealthWarning(model);
            return model;
        }else {
            healthWarningModel.setAppTime(model.getAppTime());
            healthWarningModel.setContactNumber(model.getContactNumber());
            healthWarningModel.setContactType(model.getContactType());
            healthWarningModel.setDays(model.getDays());
            healthWarningModel.setLeftBuyTimes(model.getLeftBuyTimes());
            healthWarningModel.setLeftFreeTimes(model.getLeftFreeTimes());
            healthWarningModel.setState(model.getState());
            healthWarningModel.setUsedBuyTimes(model.getUsedBuyTimes());
            healthWarningModel.setUsedFreeTimes(model.getUsedFreeTimes());
            healthWarningModel.setUserBuyTimes(model.getUserBuyTimes());
            healthWarningModel.setUserFreeTimes(model.getUserFreeTimes());
            CacheManager.INSTANCE.saveData(CACHE_KEY,healthWarningModel);
            return healthWarningModel;
        }
    }

    public static void removeHealthWarning(){
        CacheManager.INSTANCE.remove(CACHE_KEY);
    }

}
