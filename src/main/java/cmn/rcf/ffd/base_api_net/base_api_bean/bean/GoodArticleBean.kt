/*
 * Wraps a list of GoodArticle items; toString embeds the list's own text, which uses each item's
 * toString.
 */
package cmn.rcf.ffd.base_api_net.base_api_bean.bean

import app.common.StringDecoder

data class GoodArticleBean(
    val goodArticle: List<GoodArticle>
) {
    override fun toString(): String {
        return StringDecoder.decode("", "") + goodArticle + ')'
    }
}
