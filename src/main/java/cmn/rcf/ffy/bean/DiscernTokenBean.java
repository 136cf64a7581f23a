package cmn.rcf.ffy.bean;

/** The recognition service's access token, as its token address answers it. */
public class DiscernTokenBean {
    public String access_token;
}
