package unnamed;

/**
 * 广告加载结果监听
 */
public interface AdResultListener {

    /**
     * 加载结果
     * @param adResult 结果
     */
    void onResult(AdResult adResult);

}
