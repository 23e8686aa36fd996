// Stand-in for the real-name check library's JSON helper: reads an answer envelope whose data is of
// the given class.
package library.cdpdata.com.cdplibrary.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import library.cdpdata.com.cdplibrary.bean.BaseModel;

public class GsonUtils {
    private static final GsonUtils INSTANCE = new GsonUtils();
    private final Gson gson = new Gson();

    public static GsonUtils getInstance() {
        return INSTANCE;
    }

    public <T> BaseModel<T> fromJson(String json, Class<T> dataClass) {
        return gson.fromJson(json, TypeToken.getParameterized(BaseModel.class, dataClass).getType());
    }
}
