package unnamed;

/**
 * 配置监听
 */
public interface ConfigListener {
}
