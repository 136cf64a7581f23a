/*
 * Declares the Kotlin contracts DSL entry points: callsInPlace yields a ContractTag, returnsValue
 * and returnsUnit yield a ContractCallBuilder, and returnsNotNull yields a ContractValueBuilder.
 * Both builders inherit returns(boolean) from ContractBooleanBuilder. A nested helper fills in the
 * omitted kind argument of callsInPlace.
 */
package contracts;

import kotlin.Function;
import kotlin.SinceKotlin;
import kotlin.contracts.ExperimentalContracts;
import kotlin.contracts.InvocationKind;
import kotlin.internal.ContractsDsl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SinceKotlin(version = "1.3")
@ExperimentalContracts
@ContractsDsl
public interface ContractDsl {

    /**
     * 定义在原地调用契约
     * @param block 待检查的回调函数
     * @param kind 调用次数类型（默认为未知）
     * @return 契约标记
     */
    @ContractsDsl
    @NotNull
    public <R> ContractTag callsInPlace(@NotNull Function<? extends R> block, @NotNull InvocationKind kind /* = UNKNOWN */);

    public static final class ContractDslDefaults {

        /**
         * Example: a mask of 2 or 3 ignores the passed kind and uses UNKNOWN, while a mask of 0
         * forwards kind unchanged; only bit value 2 is tested.
         */
        public static ContractTag callsInPlaceDefault(ContractDsl contractDsl, Function block, InvocationKind kind, int mask, Object handler) {
            // Any non-null handler ends in UnsupportedOperationException, so callers must pass
            // null.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: callsInPlace");
            }
            // 未传入 kind 时（mask 第 2 位）使用默认值 UNKNOWN
            return contractDsl.callsInPlace(block, (mask & 2) != 0 ? InvocationKind.UNKNOWN : kind);
        }
    }

    @ContractsDsl
    @NotNull
    public ContractCallBuilder returnsValue(@Nullable Object value);

    @ContractsDsl
    @NotNull
    public ContractCallBuilder returnsUnit();

    @ContractsDsl
    @NotNull
    public ContractValueBuilder returnsNotNull();
}
