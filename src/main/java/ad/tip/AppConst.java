package ad.tip;

import android.widget.Toast;

/** The tip shown over a full-screen video ad: it closes by itself. */
public class AppConst {
    public static final int TIP_TYPE = Toast.LENGTH_SHORT;
    public static final String TIP_TITLE = "提示";
    public static final String TIP_CONTENT = "广告将自动关闭";
}
