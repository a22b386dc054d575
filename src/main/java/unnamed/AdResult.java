package unnamed;

/**
 * 广告加载结果
 */
public class AdResult {
}
