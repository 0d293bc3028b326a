package MonobathPalmilla;

/**
 * 广告回调的标记类型
 */
public interface AdSource {
}
