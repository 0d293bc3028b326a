package DochmiacalSiphonostomata;

/**
 * 热启动页配置，0 或 null 使用默认值
 */
public class AppConfig {

    /** 热启动页布局 */
    public static int splashLayout = 0;

    /** 加载中轮播文案 */
    public static String[] loadingInfos;

    /** 文案字号（dip），0 为 20 */
    public static int loadingTextSize = 0;

    /** 文案颜色资源 */
    public static int loadingTextColor = 0;

    /** VPN 提示弹窗布局 */
    public static int dialogLayout = 0;
}
