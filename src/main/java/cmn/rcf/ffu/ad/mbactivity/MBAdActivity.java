package cmn.rcf.ffu.ad.mbactivity;

import androidx.appcompat.app.AppCompatActivity;

import app.ad.master.scope.AdLifecycle;

import org.jetbrains.annotations.Nullable;

/**
 * 广告 Activity 基类
 * <p>
 * 可将 AdLifecycle 绑定到本 Activity 的生命周期上。
 */
public abstract class MBAdActivity extends AppCompatActivity {

    /**
     * 将 AdLifecycle 注册为本 Activity 的生命周期观察者，并原样返回
     */
    @Nullable
    public AdLifecycle addAd(@Nullable AdLifecycle adLifecycleOwner) {
        if (adLifecycleOwner != null) {
            getLifecycle().addObserver(adLifecycleOwner);
        }
        return adLifecycleOwner;
    }
}
