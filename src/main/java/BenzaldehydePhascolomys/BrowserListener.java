package BenzaldehydePhascolomys;

/**
 * 浏览器事件监听
 */
public interface BrowserListener {
}
