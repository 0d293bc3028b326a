/*
 * Holds one browser page's launch values and three observable event streams. The tags, listener
 * and result message are plain fields that are set and read without checks. The url, progress and
 * title streams are ValueSinks created once with the object, so observers attached through their
 * getters receive every later emit.
 */
package BenzaldehydePhascolomys;

import android.os.Message;

/**
 * 一个浏览器页的启动参数与事件
 */
public class BrowserParam {

    private String uniqueTag;
    private String externalTag;
    private BrowserListener listener;
    private Message resultMsg;
    /**
     * Final, so the instance an observer subscribed to is never replaced.
     */
    private final ValueSink<String> url = new ValueSink<>();
    private final ValueSink<Integer> progress = new ValueSink<>();
    private final ValueSink<String> title = new ValueSink<>();

    /** 管理列表中的唯一标识 */
    public void setUniqueTag(String uniqueTag) {
        this.uniqueTag = uniqueTag;
    }

    public String getUniqueTag() {
        return uniqueTag;
    }

    /** 要加载的地址 */
    public void setExternalTag(String externalTag) {
        this.externalTag = externalTag;
    }

    public String getExternalTag() {
        return externalTag;
    }

    public void setListener(BrowserListener listener) {
        this.listener = listener;
    }

    /** onCreateWindow 的新窗口消息 */
    public void setResultMsg(Message resultMsg) {
        this.resultMsg = resultMsg;
    }

    public Message getResultMsg() {
        return resultMsg;
    }

    /** 跳转链接 */
    public ValueSink<String> getUrl() {
        return url;
    }

    /** 加载进度 */
    public ValueSink<Integer> getProgress() {
        return progress;
    }

    /** 页面标题 */
    public ValueSink<String> getTitle() {
        return title;
    }
}
