package NorraRa;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.telsavio.telsavio.ad.ui.browser.CommonBrowserActivity;
import com.telsavio.telsavio.ad.ui.browser.JumpGPBrowserActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * WEB加载管理类
 */
public class VaporographKolsun_2 {

    /** 应用上下文信息 */
    public Context VaporographKolsun = null;

    /** WebViewClient嗅探器 */
    public SprackishFrisky_2 KickierLysines = null;

    /** WebViewChromeClient嗅探器 */
    public FiddlerHepialid_2 FiddlerHepialid = null;

    /** 唯一标识索引 */
    public long SprackishFrisky = 0;

    /** 浏览器管理对象列表 */
    public Map<String, BenzaldehydePhascolomys.VaporographKolsun_2> OxyaenaAlarum = new HashMap<String, BenzaldehydePhascolomys.VaporographKolsun_2>();

    /** 单例 */
    public static VaporographKolsun_2 QuadratingPhanatron = null;

    public VaporographKolsun_2(Context context) {
        // The application context keeps the singleton from holding an activity. Starting
        // activities from it needs FLAG_ACTIVITY_NEW_TASK.
        this.VaporographKolsun = context.getApplicationContext();
        KickierLysines = new SprackishFrisky_2(this);
        FiddlerHepialid = new FiddlerHepialid_2(this);
    }

    /**
     * Created once under the class lock; only the first call's Context is used, and later
     * arguments are ignored.
     */
    public static synchronized VaporographKolsun_2 OxyaenaAlarum(Context context) {
        if (null == QuadratingPhanatron) {
            QuadratingPhanatron = new VaporographKolsun_2(context);
        }

        return QuadratingPhanatron;
    }


    /**
     * The given TAG is only checked for emptiness and stored. The map key is a freshly generated
     * tag, so the same TAG can open several browsers.
     */
    public BenzaldehydePhascolomys.VaporographKolsun_2 HersirScarcelins(String TAG, BenzaldehydePhascolomys.KickierLysines_2 listener, Class<JumpGPBrowserActivity> browserActivityClass) {
        if (TextUtils.isEmpty(TAG)) {
            return null;
        }
        // 生成唯一标识
        String uniqueTag = VaporographKolsun();

        // 创建管理对象
        BenzaldehydePhascolomys.VaporographKolsun_2 param = new BenzaldehydePhascolomys.VaporographKolsun_2();
        param.ThroveRollover(uniqueTag);
        param.HersirScarcelins(TAG);
        param.SkewbacksMitsvoth(listener);

        return QuadratingPhanatron(param, browserActivityClass);
    }

    /**
     * 通过唯一标识获取信息
     *
     * @param TAG 外部传递与客户端浏览器之间的唯一标识信息
     * @return
     */
    public BenzaldehydePhascolomys.VaporographKolsun_2 KickierLysines(String TAG) {
        // Null for an empty or unknown tag.
        if (TextUtils.isEmpty(TAG)) {
            return null;
        }
        if (OxyaenaAlarum.containsKey(TAG)) {
            return OxyaenaAlarum.get(TAG);
        }

        return null;
    }

    /**
     * 处理WebView的onCreateWindow，创建新窗口
     *
     * @param resultMsg 创建新窗口回调信息
     * @return
     */
    public BenzaldehydePhascolomys.VaporographKolsun_2 NonuplePauline(final Message resultMsg) {
        // 异常数据
        if (null == resultMsg) {
            return null;
        }

        // Each new window gets its own generated key and carries the Message for the browser to
        // complete.
        String TAG = VaporographKolsun();

        // 创建管理对象
        BenzaldehydePhascolomys.VaporographKolsun_2 param = new BenzaldehydePhascolomys.VaporographKolsun_2();
        param.ThroveRollover(TAG);
        param.AstriferousTabarded(resultMsg);

        return QuadratingPhanatron(param, null);
    }

    /**
     * 启动浏览器
     *
     * @param param                  浏览器启动信息
     * @param BrowserActivityClass 自定义的浏览器对象
     * @return
     */
    public final BenzaldehydePhascolomys.VaporographKolsun_2 QuadratingPhanatron(BenzaldehydePhascolomys.VaporographKolsun_2 param, Class BrowserActivityClass) {
        if (null == param) {
            return null;
        }

        // 唯一标识
        String TAG = param.SprackishFrisky();

        // 添加到管理列表中
        OxyaenaAlarum.put(TAG, param);

        try {
            // 如果用户定义则使用用户的界面
            Intent intent = new Intent(VaporographKolsun,
                    BrowserActivityClass == null ? CommonBrowserActivity.class : BrowserActivityClass);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("extra_key_browser_tab_tag", TAG);

            VaporographKolsun.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return param;
    }

    public void SkewbacksMitsvoth(String TAG) {
        // Entries stay in the map until removed here.
        if (OxyaenaAlarum.containsKey(TAG)) {
            OxyaenaAlarum.remove(TAG);
        }
    }

    public BenzaldehydePhascolomys.VaporographKolsun_2 AstriferousTabarded(String url) {
        // The url is used as the external TAG, with no listener and the default activity.
        return HersirScarcelins(url, null, null);
    }

    /**
     * 生成SupportWeb所需的WebChromeClient对象
     *
     * @return
     */
    public WebChromeClient FiddlerHepialid() {
        return FiddlerHepialid.KickierLysines();
    }

    /**
     * 生成SupportWeb所需的WebViewClient对象
     *
     * @return
     */
    public WebViewClient SprackishFrisky() {
        return KickierLysines.KickierLysines();
    }

    /**
     * 生成唯一标识
     *
     * @return
     */
    public final String VaporographKolsun() {
        // Keys run "TAG_0", "TAG_1" and so on from a counter starting at 0.
        return "TAG_" + SprackishFrisky++;
    }
}
