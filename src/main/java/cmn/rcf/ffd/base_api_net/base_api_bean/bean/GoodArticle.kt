/*
 * Holds an article's title and content text, and prints both through toString.
 */
package cmn.rcf.ffd.base_api_net.base_api_bean.bean

import app.common.StringDecoder

data class GoodArticle(
    val title: String,//文章标题
    val content: String//文章内容
) {
    override fun toString(): String {
        return StringDecoder.decode("", "") + title +
                StringDecoder.decode("", "") + content + ')'
    }
}
