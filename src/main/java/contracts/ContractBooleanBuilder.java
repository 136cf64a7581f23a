/*
 * Contract-DSL builder whose returns(boolean) call yields a ContractReturns; ContractCallBuilder
 * and ContractValueBuilder extend it, so both support it.
 */
package contracts;

import kotlin.SinceKotlin;
import kotlin.contracts.ExperimentalContracts;
import kotlin.internal.ContractsDsl;

import org.jetbrains.annotations.NotNull;

@SinceKotlin(version = "1.3")
@ExperimentalContracts
@ContractsDsl
public interface ContractBooleanBuilder extends ContractMarker {
    @ExperimentalContracts
    @ContractsDsl
    @NotNull
    public ContractReturns returns(boolean value);
}
