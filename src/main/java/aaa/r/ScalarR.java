/*
 * Assembles the whole robot from event-driven modules: each one is handed to the router, and the
 * value post returns is kept and passed to the constructors of modules built later. Because of
 * that chaining the order of the calls matters, since a module can only receive collaborators that
 * were posted before it. The wave module supplies the shared wave list and factor model, and the
 * guess-factor targeter, shadowing and segment cache feed one or two surf runners that a
 * conditional controller chooses between. The logic returned does nothing itself; all behaviour
 * comes from the posted listeners.
 */
package aaa.r;

import app.surf.BaseTargetingModule;
import app.surf.BulletTracker;
import app.surf.ConditionalSurf;
import app.surf.DamageTally;
import app.surf.EnemyFireStats;
import app.surf.EventRouter;
import app.surf.GuessFactorTargeter;
import app.surf.HitRateAccumulator;
import app.surf.HitRobotHandler;
import app.surf.HitStats;
import app.surf.MovementFeatureStore;
import app.surf.MovementFeatureTracker;
import app.surf.NoOpRobotLogic;
import app.surf.OwnBulletSource;
import app.surf.RadarController;
import app.surf.RobotLogic;
import app.surf.RoundLogger;
import app.surf.SegmentCache;
import app.surf.ShadowTracker;
import app.surf.SkipTurnTracker;
import app.surf.SpeedController;
import app.surf.StatsLookup;
import app.surf.StatsTable;
import app.surf.SurfPointSource;
import app.surf.SurfRunner;
import app.surf.SurfTarget;
import app.surf.TargetPointSource;
import app.surf.TargetSpeedCalculator;
import app.surf.TargetingContext;
import app.surf.TargetingSystem;
import app.surf.TimeProfiler;
import app.surf.WaveEvaluator;
import app.surf.WaveLookup;
import app.surf.WaveModule;
import app.surf.WaveRegistry;
import app.surf.WaveSegmenter;
import app.surf.WaveShadower;

public final class ScalarR extends BaseTargetingModule {
	@Override public final RobotLogic createLogic(EventRouter router, TargetingContext context) {
		// Sets a static field on TimeProfiler, so the context is shared by every reader of that
		// field; it is set before any module is built.
		TimeProfiler.robot = context;
		WaveModule waves = router.post(new WaveModule(router, context));
		OwnBulletSource bulletTracker = router.post(new BulletTracker(router, context));
		router.post(new MovementFeatureTracker(router, context));
		WaveLookup waveStore = router.post(new MovementFeatureStore(router));
		router.post(new EnemyFireStats(router, context));
		StatsLookup statsTable = router.post(new StatsTable(router));
		// One wave list, taken from the wave module, is shared by both targeting systems below.
		WaveRegistry waveList = waves.waveList;
		WaveSegmenter window = router.post(new GuessFactorTargeter(router, context, waveStore, statsTable));
		WaveShadower shadower = router.post(new WaveShadower(context));
		ShadowTracker shadowTracker = router.post(new ShadowTracker(context, bulletTracker));
		SegmentCache windowCache = router.post(new SegmentCache(context, window, shadower, shadowTracker));
		TargetPointSource surfSource = router.post(new TargetPointSource(context));
		// The factory passed here (HitRateAccumulator::create) is the only difference from the
		// second targeting system, which uses WaveEvaluator::new.
		TargetingSystem surfAiming = router.post(new TargetingSystem(context, waveList, windowCache, HitRateAccumulator::create));
		SurfTarget surfRunner = router.post(new SurfRunner(context, surfSource, surfAiming));
		SurfTarget riskRunner = null;
		// With exactly one other robot no second runner is built, and ConditionalSurf receives
		// null for it.
		if (context.getOthers() != 1) {
			SurfPointSource riskSource = router.post(new SurfPointSource(context));
			TargetingSystem riskAiming = router.post(new TargetingSystem(context, waveList, windowCache, WaveEvaluator::new));
			riskRunner = router.post(new SurfRunner(context, riskSource, riskAiming));
		}
		ConditionalSurf aimController = router.post(new ConditionalSurf(context, surfRunner, riskRunner));
		router.post(new HitRobotHandler(context, aimController));
		// The calculator is not posted; it reaches the router only through SpeedController, which
		// takes it as its Estimator.
		TargetSpeedCalculator speedCalculator = new TargetSpeedCalculator(context, waves.factors);
		router.post(new SpeedController(router, context, speedCalculator, waveStore, statsTable));
		router.post(new RadarController(context));
		router.post(new DamageTally());
		router.post(new HitStats(context));
		router.post(new SkipTurnTracker(context));
		router.post(new RoundLogger());
		return new NoOpRobotLogic();
	}
}
