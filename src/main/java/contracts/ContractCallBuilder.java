package contracts;

import kotlin.SinceKotlin;
import kotlin.contracts.ExperimentalContracts;
import kotlin.internal.ContractsDsl;

/**
 * Result type of {@link ContractDsl#returnsValue(Object)} and {@link ContractDsl#returnsUnit()}.
 */
@SinceKotlin(version = "1.3")
@ExperimentalContracts
@ContractsDsl
public interface ContractCallBuilder extends ContractBooleanBuilder {}
