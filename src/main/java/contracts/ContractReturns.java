/*
 * Marker type returned by ContractBooleanBuilder.returns; it declares no methods.
 */
package contracts;

import kotlin.SinceKotlin;
import kotlin.contracts.ExperimentalContracts;
import kotlin.internal.ContractsDsl;

@SinceKotlin(version = "1.3")
@ExperimentalContracts
@ContractsDsl
public interface ContractReturns extends ContractMarker {
}
