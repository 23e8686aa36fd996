// Stand-in for the real-name check library's account answer: the interfaces each product offers.
package library.cdpdata.com.cdplibrary.bean;

import java.util.List;

public class CheckUserModel {
    public List<String> interfaceProductOne;
    public List<String> interfaceProductTwo;
}
