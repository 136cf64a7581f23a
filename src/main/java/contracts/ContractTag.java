package contracts;

import kotlin.SinceKotlin;
import kotlin.contracts.ExperimentalContracts;
import kotlin.internal.ContractsDsl;

/**
 * 合约标签
 * 用于标记函数的契约特征
 */
@SinceKotlin(version = "1.3")
@ExperimentalContracts
@ContractsDsl
public interface ContractTag extends ContractMarker {
}
