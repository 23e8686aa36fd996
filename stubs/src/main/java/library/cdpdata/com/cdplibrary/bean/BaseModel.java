// Stand-in for the real-name check library's answer envelope: data (null when there is no result)
// and the service's message.
package library.cdpdata.com.cdplibrary.bean;

public class BaseModel<T> {
    public T data;
    public String msg;
}
