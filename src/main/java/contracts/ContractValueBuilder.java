package contracts;

import kotlin.SinceKotlin;
import kotlin.contracts.ExperimentalContracts;
import kotlin.internal.ContractsDsl;

/**
 * Result type of {@link ContractDsl#returnsNotNull()}.
 */
@SinceKotlin(version = "1.3")
@ExperimentalContracts
@ContractsDsl
public interface ContractValueBuilder extends ContractBooleanBuilder {}
