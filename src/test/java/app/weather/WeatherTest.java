package app.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.R;
import app.settings.Settings2;
import cmn.rcf.ffd.viewmode.AirQualityChildViewModel;
import com.taltarex.box.FlyingTigerAboutActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.WeatherServer;

@RunWith(RobolectricTestRunner.class)
public class WeatherTest {
    private WeatherServer server;

    @Before
    public void startStandIn() throws Exception {
        server = new WeatherServer();
        Settings2.weatherApiUrl = server.start();
    }

    @After
    public void stopStandIn() {
        server.stop();
    }

    @Test
    public void settingsOpenTheTwoWebPagesAndAbout() {
        AgreementActivity settings = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        RecyclerView list = settings.findViewById(R.id.recyclerView);
        assertEquals(3, list.getAdapter().getItemCount());

        list.getChildAt(1).performClick();
        Intent page = shadowOf(settings).getNextStartedActivity();
        assertEquals(WeatherWebViewActivity.class.getName(), page.getComponent().getClassName());
        WeatherWebViewActivity web = Robolectric.buildActivity(WeatherWebViewActivity.class, page).setup().get();
        // The page address and title share one hidden extra key, so the title is what loads.
        assertEquals(((TextView) web.findViewById(R.id.tvTitle)).getText().toString(),
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        web.findViewById(R.id.ivBack).performClick();
        assertTrue(web.isFinishing());

        list.getChildAt(2).performClick();
        assertEquals(FlyingTigerAboutActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    /** The API path: locator, stand-in, envelope check; the success code compared with is hidden. */
    @Test
    public void airQualityAnswersMeetTheHiddenSuccessCode() throws Exception {
        assertEquals("success", errorFor("北京"));
        assertEquals("unknown city", errorFor("Atlantis"));
    }

    private static String errorFor(String city) throws InterruptedException {
        AirQualityChildViewModel viewModel = new AirQualityChildViewModel();
        viewModel.requestData(city);
        for (int i = 0; i < 100 && viewModel.getErrors().getValue() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return viewModel.getErrors().getValue().getMessage();
    }
}
